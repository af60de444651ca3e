package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEvokerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the evoker familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarEvokerModel extends AnimatedGeoModel<FamiliarEvokerEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarEvokerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_evoker.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEvokerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_evoker.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarEvokerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_evoker_idle.animation.json");
    }
}
