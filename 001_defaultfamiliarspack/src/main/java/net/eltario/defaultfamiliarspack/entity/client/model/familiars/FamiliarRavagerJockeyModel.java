package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerJockeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the ravager jockey familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarRavagerJockeyModel extends AnimatedGeoModel<FamiliarRavagerJockeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarRavagerJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_ravager_jockey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarRavagerJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ravager_jockey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarRavagerJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_ravager_jockey_idle.animation.json");
    }
}
