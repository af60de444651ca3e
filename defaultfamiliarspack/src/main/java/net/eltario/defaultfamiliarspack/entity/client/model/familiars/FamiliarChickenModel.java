/*
 * Points GeckoLib at the chicken familiar's geometry, texture and idle animation in the
 * defaultfamiliarspack namespace. The familiarChickenEntity argument is never used, so all chicken
 * familiars share the three resources.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarChickenModel extends AnimatedGeoModel<FamiliarChickenEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarChickenEntity familiarChickenEntity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarChickenEntity familiarChickenEntity) {
        // Resolves to assets/defaultfamiliarspack/textures/entity/familiars/familiar_chicken.png,
        // kept apart from the chicken jockey's own texture.
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarChickenEntity familiarChickenEntity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_chicken_idle.animation.json");
    }
}
