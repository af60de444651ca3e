package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPigEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the pig familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPigModel extends AnimatedGeoModel<FamiliarPigEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPigEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_pig.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPigEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pig.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPigEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_pig_idle.animation.json");
    }
}
