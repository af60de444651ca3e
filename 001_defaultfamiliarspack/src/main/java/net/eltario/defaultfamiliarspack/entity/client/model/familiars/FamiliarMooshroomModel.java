package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMooshroomEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the mooshroom familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarMooshroomModel extends AnimatedGeoModel<FamiliarMooshroomEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarMooshroomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_mooshroom.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarMooshroomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_mooshroom.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarMooshroomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_mooshroom_idle.animation.json");
    }
}
