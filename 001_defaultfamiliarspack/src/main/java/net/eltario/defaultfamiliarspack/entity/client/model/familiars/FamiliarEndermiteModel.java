package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermiteEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the endermite familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarEndermiteModel extends AnimatedGeoModel<FamiliarEndermiteEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarEndermiteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_endermite.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarEndermiteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_endermite.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarEndermiteEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_endermite_idle.animation.json");
    }
}
