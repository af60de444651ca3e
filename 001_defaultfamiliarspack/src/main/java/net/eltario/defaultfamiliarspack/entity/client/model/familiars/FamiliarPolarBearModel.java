package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPolarBearEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the polar bear familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPolarBearModel extends AnimatedGeoModel<FamiliarPolarBearEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPolarBearEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_polar_bear.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPolarBearEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_polar_bear.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPolarBearEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_polar_bear_idle.animation.json");
    }
}
