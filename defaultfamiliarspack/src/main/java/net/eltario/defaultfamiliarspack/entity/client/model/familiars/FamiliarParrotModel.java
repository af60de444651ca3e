/*
 * The constructor hands the asset name familiar_parrot to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_parrot.geo.json, textures/entity/familiars/familiar_parrot.png
 * and animations/familiars/familiar_parrot_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarParrotEntity;

/**
 * GeckoLib model of the parrot familiar.
 */
public class FamiliarParrotModel extends FamiliarGeoModel<FamiliarParrotEntity> {
    public FamiliarParrotModel() {
        super("familiar_parrot");
    }
}
