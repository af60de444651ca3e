/*
 * The constructor always hands the fixed asset name familiar_skeleton_horseman to
 * FamiliarGeoModel, so each instance resolves geo/familiars/familiar_skeleton_horseman.geo.json,
 * textures/entity/familiars/familiar_skeleton_horseman.png and
 * animations/familiars/familiar_skeleton_horseman_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorsemanEntity;

/**
 * GeckoLib model of the skeleton horseman familiar.
 */
public class FamiliarSkeletonHorsemanModel extends FamiliarGeoModel<FamiliarSkeletonHorsemanEntity> {
    public FamiliarSkeletonHorsemanModel() {
        super("familiar_skeleton_horseman");
    }
}
