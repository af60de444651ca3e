package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRabbitEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the rabbit familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarRabbitModel extends AnimatedGeoModel<FamiliarRabbitEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarRabbitEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_rabbit.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarRabbitEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_rabbit.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarRabbitEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_rabbit_idle.animation.json");
    }
}
