package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarOcelotEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the ocelot familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarOcelotModel extends AnimatedGeoModel<FamiliarOcelotEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarOcelotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_ocelot.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarOcelotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ocelot.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarOcelotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_ocelot_idle.animation.json");
    }
}
