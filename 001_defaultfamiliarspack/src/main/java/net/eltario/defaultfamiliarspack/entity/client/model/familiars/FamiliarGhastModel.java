package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGhastEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the ghast familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarGhastModel extends AnimatedGeoModel<FamiliarGhastEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarGhastEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_ghast.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGhastEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ghast.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarGhastEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_ghast_idle.animation.json");
    }
}
