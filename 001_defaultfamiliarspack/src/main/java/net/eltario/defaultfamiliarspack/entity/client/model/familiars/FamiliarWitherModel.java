package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the wither familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarWitherModel extends AnimatedGeoModel<FamiliarWitherEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarWitherEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_wither.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWitherEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wither.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarWitherEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_wither_idle.animation.json");
    }
}
