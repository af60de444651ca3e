package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSheepEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the sheep familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarSheepModel extends AnimatedGeoModel<FamiliarSheepEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarSheepEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_sheep.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarSheepEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_sheep.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarSheepEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_sheep_idle.animation.json");
    }
}
