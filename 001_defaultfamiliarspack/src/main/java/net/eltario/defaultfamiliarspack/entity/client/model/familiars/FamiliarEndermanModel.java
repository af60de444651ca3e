package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermanEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the enderman familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarEndermanModel extends AnimatedGeoModel<FamiliarEndermanEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarEndermanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_enderman.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEndermanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_enderman.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarEndermanEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_enderman_idle.animation.json");
    }
}
