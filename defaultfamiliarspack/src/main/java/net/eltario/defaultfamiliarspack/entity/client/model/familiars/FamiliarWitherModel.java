/*
 * The constructor hands the asset name familiar_wither to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_wither.geo.json, textures/entity/familiars/familiar_wither.png
 * and animations/familiars/familiar_wither_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherEntity;

/**
 * GeckoLib model of the wither familiar.
 */
public class FamiliarWitherModel extends FamiliarGeoModel<FamiliarWitherEntity> {
    public FamiliarWitherModel() {
        super("familiar_wither");
    }
}
