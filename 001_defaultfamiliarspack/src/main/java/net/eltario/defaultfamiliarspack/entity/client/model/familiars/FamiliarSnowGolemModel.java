package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSnowGolemEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the snow golem familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSnowGolemModel extends AnimatedGeoModel<FamiliarSnowGolemEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSnowGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_snow_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSnowGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_snow_golem.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSnowGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_snow_golem_idle.animation.json");
    }
}
