package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTurtleEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the turtle familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarTurtleModel extends AnimatedGeoModel<FamiliarTurtleEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarTurtleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_turtle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarTurtleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_turtle.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarTurtleEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_turtle_idle.animation.json");
    }
}
