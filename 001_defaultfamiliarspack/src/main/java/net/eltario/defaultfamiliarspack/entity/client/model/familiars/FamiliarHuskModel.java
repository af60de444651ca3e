package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHuskEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the husk familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarHuskModel extends AnimatedGeoModel<FamiliarHuskEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarHuskEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_husk.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHuskEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_husk.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarHuskEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_husk_idle.animation.json");
    }
}
