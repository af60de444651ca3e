package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the hoglin familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarHoglinModel extends AnimatedGeoModel<FamiliarHoglinEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarHoglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_hoglin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarHoglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_hoglin.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarHoglinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_hoglin_idle.animation.json");
    }
}
