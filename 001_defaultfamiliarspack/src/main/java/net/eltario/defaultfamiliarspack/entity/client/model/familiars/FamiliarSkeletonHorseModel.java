package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorseEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the skeleton horse familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSkeletonHorseModel extends AnimatedGeoModel<FamiliarSkeletonHorseEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSkeletonHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_skeleton_horse.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton_horse.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSkeletonHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_skeleton_horse_idle.animation.json");
    }
}
