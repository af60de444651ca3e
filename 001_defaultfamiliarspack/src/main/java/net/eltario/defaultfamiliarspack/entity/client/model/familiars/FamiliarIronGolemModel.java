package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarIronGolemEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the iron golem familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarIronGolemModel extends AnimatedGeoModel<FamiliarIronGolemEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarIronGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_iron_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarIronGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_iron_golem.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarIronGolemEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_iron_golem_idle.animation.json");
    }
}
