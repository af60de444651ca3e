package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTropicalFishEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the tropical fish familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarTropicalFishModel extends AnimatedGeoModel<FamiliarTropicalFishEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarTropicalFishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_tropical_fish.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarTropicalFishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_tropical_fish.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarTropicalFishEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_tropical_fish_idle.animation.json");
    }
}
