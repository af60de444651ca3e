package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStrayEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the stray familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarStrayModel extends AnimatedGeoModel<FamiliarStrayEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarStrayEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_stray.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarStrayEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_stray.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarStrayEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_stray_idle.animation.json");
    }
}
