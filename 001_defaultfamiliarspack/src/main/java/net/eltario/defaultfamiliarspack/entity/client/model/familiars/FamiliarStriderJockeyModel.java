package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderJockeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the strider jockey familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarStriderJockeyModel extends AnimatedGeoModel<FamiliarStriderJockeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarStriderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_strider_jockey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarStriderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_strider_jockey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarStriderJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_strider_jockey_idle.animation.json");
    }
}
