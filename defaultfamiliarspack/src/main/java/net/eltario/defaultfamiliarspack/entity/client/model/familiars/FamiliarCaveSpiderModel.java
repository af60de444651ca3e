/*
 * Maps the cave spider familiar to its GeckoLib geometry, texture and idle animation under
 * defaultfamiliarspack. None of the methods reads the entity, so one set of resources serves every
 * cave spider familiar.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCaveSpiderEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarCaveSpiderModel extends AnimatedGeoModel<FamiliarCaveSpiderEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarCaveSpiderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_cave_spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCaveSpiderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cave_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarCaveSpiderEntity entity) {
        // This single idle file is the only animation source given for the cave spider, so any
        // other animation must live inside it.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_cave_spider_idle.animation.json");
    }
}
