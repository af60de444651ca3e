package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPandaEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the panda familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarPandaModel extends AnimatedGeoModel<FamiliarPandaEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarPandaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_panda.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarPandaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_panda.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarPandaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_panda_idle.animation.json");
    }
}
