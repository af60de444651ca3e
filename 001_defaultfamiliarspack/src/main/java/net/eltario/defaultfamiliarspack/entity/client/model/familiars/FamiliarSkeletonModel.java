package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the skeleton familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSkeletonModel extends AnimatedGeoModel<FamiliarSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_skeleton_idle.animation.json");
    }
}
