package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSlimeEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the slime familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSlimeModel extends AnimatedGeoModel<FamiliarSlimeEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSlimeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_slime.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSlimeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_slime.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSlimeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_slime_idle.animation.json");
    }
}
