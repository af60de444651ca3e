/*
 * The constructor hands the asset name familiar_piglin to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_piglin.geo.json, textures/entity/familiars/familiar_piglin.png
 * and animations/familiars/familiar_piglin_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinEntity;

/**
 * GeckoLib model of the piglin familiar.
 */
public class FamiliarPiglinModel extends FamiliarGeoModel<FamiliarPiglinEntity> {
    public FamiliarPiglinModel() {
        super("familiar_piglin");
    }
}
