package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarShulkerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the shulker familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarShulkerModel extends AnimatedGeoModel<FamiliarShulkerEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarShulkerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_shulker.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarShulkerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_shulker.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarShulkerEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_shulker_idle.animation.json");
    }
}
