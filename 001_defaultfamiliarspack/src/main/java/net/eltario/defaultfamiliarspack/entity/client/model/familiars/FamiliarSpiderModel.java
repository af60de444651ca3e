package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the spider familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSpiderModel extends AnimatedGeoModel<FamiliarSpiderEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSpiderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSpiderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSpiderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_spider_idle.animation.json");
    }
}
