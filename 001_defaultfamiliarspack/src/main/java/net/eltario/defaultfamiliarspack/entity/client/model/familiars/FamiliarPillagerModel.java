package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPillagerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the pillager familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPillagerModel extends AnimatedGeoModel<FamiliarPillagerEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_pillager.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pillager.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_pillager_idle.animation.json");
    }
}
