/*
 * Gives GeckoLib the chicken jockey familiar's geometry, texture and idle animation paths in the
 * defaultfamiliarspack namespace. The entity argument is ignored, so every chicken jockey renders
 * as one combined model from these same files.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenJockeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarChickenJockeyModel extends AnimatedGeoModel<FamiliarChickenJockeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarChickenJockeyEntity entity) {
        // Resolves to assets/defaultfamiliarspack/geo/familiars/familiar_chicken_jockey.geo.json;
        // the chicken and its rider come from this one geometry.
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_chicken_jockey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarChickenJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_chicken_jockey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarChickenJockeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_chicken_jockey_idle.animation.json");
    }
}
