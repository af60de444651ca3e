package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the strider familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarStriderModel extends AnimatedGeoModel<FamiliarStriderEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarStriderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_strider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarStriderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_strider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarStriderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_strider_idle.animation.json");
    }
}
