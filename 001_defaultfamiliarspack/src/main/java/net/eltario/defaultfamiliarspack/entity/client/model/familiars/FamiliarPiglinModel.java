package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the piglin familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPiglinModel extends AnimatedGeoModel<FamiliarPiglinEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPiglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_piglin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPiglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_piglin.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPiglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_piglin_idle.animation.json");
    }
}
