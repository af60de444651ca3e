/*
 * The constructor hands the asset name familiar_skeleton to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_skeleton.geo.json,
 * textures/entity/familiars/familiar_skeleton.png and
 * animations/familiars/familiar_skeleton_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonEntity;

/**
 * GeckoLib model of the skeleton familiar.
 */
public class FamiliarSkeletonModel extends FamiliarGeoModel<FamiliarSkeletonEntity> {
    public FamiliarSkeletonModel() {
        super("familiar_skeleton");
    }
}
