package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGoatEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the goat familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarGoatModel extends AnimatedGeoModel<FamiliarGoatEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarGoatEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_goat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGoatEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_goat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarGoatEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_goat_idle.animation.json");
    }
}
