package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderJockeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the spider jockey familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSpiderJockeyModel extends AnimatedGeoModel<FamiliarSpiderJockeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSpiderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_spider_jockey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSpiderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_spider_jockey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSpiderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_spider_jockey_idle.animation.json");
    }
}
