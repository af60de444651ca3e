package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSquidEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the squid familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSquidModel extends AnimatedGeoModel<FamiliarSquidEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_squid.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_squid.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSquidEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_squid_idle.animation.json");
    }
}
