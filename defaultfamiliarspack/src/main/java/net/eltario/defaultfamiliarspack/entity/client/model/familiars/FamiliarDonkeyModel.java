/*
 * The constructor hands the asset name familiar_donkey to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_donkey.geo.json, textures/entity/familiars/familiar_donkey.png
 * and animations/familiars/familiar_donkey_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDonkeyEntity;

/**
 * GeckoLib model of the donkey familiar.
 */
public class FamiliarDonkeyModel extends FamiliarGeoModel<FamiliarDonkeyEntity> {
    public FamiliarDonkeyModel() {
        super("familiar_donkey");
    }
}
