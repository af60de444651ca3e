package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarParrotEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the parrot familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarParrotModel extends AnimatedGeoModel<FamiliarParrotEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarParrotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_parrot.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarParrotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_parrot.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarParrotEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_parrot_idle.animation.json");
    }
}
