package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEnderDragonEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the ender dragon familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarEnderDragonModel extends AnimatedGeoModel<FamiliarEnderDragonEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarEnderDragonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_ender_dragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEnderDragonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ender_dragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarEnderDragonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_ender_dragon_idle.animation.json");
    }
}
