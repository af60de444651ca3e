package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHorseEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the horse familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarHorseModel extends AnimatedGeoModel<FamiliarHorseEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_horse.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_horse.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarHorseEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_horse_idle.animation.json");
    }
}
