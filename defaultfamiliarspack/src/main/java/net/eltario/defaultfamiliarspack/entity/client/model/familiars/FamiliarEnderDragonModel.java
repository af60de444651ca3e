/*
 * The constructor hands the fixed asset name familiar_ender_dragon to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_ender_dragon.geo.json,
 * textures/entity/familiars/familiar_ender_dragon.png and
 * animations/familiars/familiar_ender_dragon_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEnderDragonEntity;

/**
 * GeckoLib model of the ender dragon familiar.
 */
public class FamiliarEnderDragonModel extends FamiliarGeoModel<FamiliarEnderDragonEntity> {
    public FamiliarEnderDragonModel() {
        super("familiar_ender_dragon");
    }
}
