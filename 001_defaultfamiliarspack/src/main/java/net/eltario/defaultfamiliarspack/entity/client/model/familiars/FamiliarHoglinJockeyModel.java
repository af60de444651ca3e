package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinJockeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the hoglin jockey familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarHoglinJockeyModel extends AnimatedGeoModel<FamiliarHoglinJockeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarHoglinJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_hoglin_jockey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHoglinJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_hoglin_jockey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarHoglinJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_hoglin_jockey_idle.animation.json");
    }
}
