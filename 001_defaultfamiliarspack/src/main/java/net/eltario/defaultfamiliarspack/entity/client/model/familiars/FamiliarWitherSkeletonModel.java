package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherSkeletonEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the wither skeleton familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarWitherSkeletonModel extends AnimatedGeoModel<FamiliarWitherSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarWitherSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_wither_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitherSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wither_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarWitherSkeletonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_wither_skeleton_idle.animation.json");
    }
}
