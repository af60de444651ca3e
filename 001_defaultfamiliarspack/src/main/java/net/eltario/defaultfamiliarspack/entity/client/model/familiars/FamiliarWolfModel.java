package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWolfEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the wolf familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarWolfModel extends AnimatedGeoModel<FamiliarWolfEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarWolfEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_wolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWolfEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wolf.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarWolfEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_wolf_idle.animation.json");
    }
}
