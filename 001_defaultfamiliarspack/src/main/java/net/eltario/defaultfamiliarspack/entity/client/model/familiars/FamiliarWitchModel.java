package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitchEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the witch familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarWitchModel extends AnimatedGeoModel<FamiliarWitchEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarWitchEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_witch.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitchEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_witch.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarWitchEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_witch_idle.animation.json");
    }
}
