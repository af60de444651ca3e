package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVindicatorEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the vindicator familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarVindicatorModel extends AnimatedGeoModel<FamiliarVindicatorEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarVindicatorEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_vindicator.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarVindicatorEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_vindicator.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarVindicatorEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_vindicator_idle.animation.json");
    }
}
