package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the mule familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarMuleModel extends AnimatedGeoModel<FamiliarMuleEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarMuleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_mule.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarMuleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_mule.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarMuleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_mule_idle.animation.json");
    }
}
