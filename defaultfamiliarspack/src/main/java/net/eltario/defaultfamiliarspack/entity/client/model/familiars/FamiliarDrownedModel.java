/*
 * The constructor hands the asset name familiar_drowned to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_drowned.geo.json, textures/entity/familiars/familiar_drowned.png
 * and animations/familiars/familiar_drowned_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDrownedEntity;

/**
 * GeckoLib model of the drowned familiar.
 */
public class FamiliarDrownedModel extends FamiliarGeoModel<FamiliarDrownedEntity> {
    public FamiliarDrownedModel() {
        super("familiar_drowned");
    }
}
