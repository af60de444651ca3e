package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPhantomEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the phantom familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPhantomModel extends AnimatedGeoModel<FamiliarPhantomEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPhantomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_phantom.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPhantomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_phantom.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPhantomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_phantom_idle.animation.json");
    }
}
