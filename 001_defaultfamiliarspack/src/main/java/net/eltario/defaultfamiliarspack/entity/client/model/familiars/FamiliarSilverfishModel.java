package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSilverfishEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the silverfish familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSilverfishModel extends AnimatedGeoModel<FamiliarSilverfishEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSilverfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_silverfish.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSilverfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_silverfish.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSilverfishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_silverfish_idle.animation.json");
    }
}
