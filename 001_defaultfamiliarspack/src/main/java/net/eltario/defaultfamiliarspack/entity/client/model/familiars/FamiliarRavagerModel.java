package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the ravager familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarRavagerModel extends AnimatedGeoModel<FamiliarRavagerEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarRavagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_ravager.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarRavagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ravager.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarRavagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_ravager_idle.animation.json");
    }
}
