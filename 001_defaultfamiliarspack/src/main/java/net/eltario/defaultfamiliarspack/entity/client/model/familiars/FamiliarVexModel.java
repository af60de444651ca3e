package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVexEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the vex familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarVexModel extends AnimatedGeoModel<FamiliarVexEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarVexEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_vex.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarVexEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_vex.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarVexEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_vex_idle.animation.json");
    }
}
