/*
 * The constructor always hands the fixed asset name familiar_skeleton_horse to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_skeleton_horse.geo.json,
 * textures/entity/familiars/familiar_skeleton_horse.png and
 * animations/familiars/familiar_skeleton_horse_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorseEntity;

/**
 * GeckoLib model of the skeleton horse familiar.
 */
public class FamiliarSkeletonHorseModel extends FamiliarGeoModel<FamiliarSkeletonHorseEntity> {
    public FamiliarSkeletonHorseModel() {
        super("familiar_skeleton_horse");
    }
}
