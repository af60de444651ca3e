/*
 * The constructor always hands the fixed asset name familiar_wither_skeleton to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_wither_skeleton.geo.json,
 * textures/entity/familiars/familiar_wither_skeleton.png and
 * animations/familiars/familiar_wither_skeleton_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherSkeletonEntity;

/**
 * GeckoLib model of the wither skeleton familiar.
 */
public class FamiliarWitherSkeletonModel extends FamiliarGeoModel<FamiliarWitherSkeletonEntity> {
    public FamiliarWitherSkeletonModel() {
        super("familiar_wither_skeleton");
    }
}
