package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPufferfishEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the pufferfish familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPufferfishModel extends AnimatedGeoModel<FamiliarPufferfishEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPufferfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_pufferfish.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPufferfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pufferfish.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPufferfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_pufferfish_idle.animation.json");
    }
}
