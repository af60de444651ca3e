/*
 * The constructor hands the asset name familiar_shulker to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_shulker.geo.json, textures/entity/familiars/familiar_shulker.png
 * and animations/familiars/familiar_shulker_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarShulkerEntity;

/**
 * GeckoLib model of the shulker familiar.
 */
public class FamiliarShulkerModel extends FamiliarGeoModel<FamiliarShulkerEntity> {
    public FamiliarShulkerModel() {
        super("familiar_shulker");
    }
}
