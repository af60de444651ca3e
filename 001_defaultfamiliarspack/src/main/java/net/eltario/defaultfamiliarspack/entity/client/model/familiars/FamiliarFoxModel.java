package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarFoxEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the fox familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarFoxModel extends AnimatedGeoModel<FamiliarFoxEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarFoxEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_fox.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarFoxEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_fox.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarFoxEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_fox_idle.animation.json");
    }
}
