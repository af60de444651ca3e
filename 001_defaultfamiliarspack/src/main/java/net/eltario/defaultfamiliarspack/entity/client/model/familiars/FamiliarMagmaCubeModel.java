package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMagmaCubeEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the magma cube familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarMagmaCubeModel extends AnimatedGeoModel<FamiliarMagmaCubeEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarMagmaCubeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_magma_cube.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarMagmaCubeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_magma_cube.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarMagmaCubeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_magma_cube_idle.animation.json");
    }
}
