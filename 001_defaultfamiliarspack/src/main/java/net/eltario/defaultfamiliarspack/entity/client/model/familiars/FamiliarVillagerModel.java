package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVillagerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the villager familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarVillagerModel extends AnimatedGeoModel<FamiliarVillagerEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarVillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_villager.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarVillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_villager.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarVillagerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_villager_idle.animation.json");
    }
}
