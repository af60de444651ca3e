package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSalmonEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the salmon familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSalmonModel extends AnimatedGeoModel<FamiliarSalmonEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSalmonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_salmon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSalmonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_salmon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSalmonEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_salmon_idle.animation.json");
    }
}
