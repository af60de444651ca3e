package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorsemanEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the skeleton horseman familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSkeletonHorsemanModel extends AnimatedGeoModel<FamiliarSkeletonHorsemanEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSkeletonHorsemanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_skeleton_horseman.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSkeletonHorsemanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton_horseman.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSkeletonHorsemanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_skeleton_horseman_idle.animation.json");
    }
}
