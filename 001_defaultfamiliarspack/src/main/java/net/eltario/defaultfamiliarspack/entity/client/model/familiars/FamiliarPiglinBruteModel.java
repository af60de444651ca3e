package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinBruteEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the piglin brute familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPiglinBruteModel extends AnimatedGeoModel<FamiliarPiglinBruteEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPiglinBruteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_piglin_brute.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPiglinBruteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_piglin_brute.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPiglinBruteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_piglin_brute_idle.animation.json");
    }
}
