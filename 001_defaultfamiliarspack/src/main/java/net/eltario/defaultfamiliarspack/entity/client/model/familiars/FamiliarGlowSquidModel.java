package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGlowSquidEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the glow squid familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarGlowSquidModel extends AnimatedGeoModel<FamiliarGlowSquidEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarGlowSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_glowsquid.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGlowSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_glowsquid.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarGlowSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_glowsquid_idle.animation.json");
    }
}
