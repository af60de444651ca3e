package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDonkeyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the donkey familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarDonkeyModel extends AnimatedGeoModel<FamiliarDonkeyEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarDonkeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_donkey.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDonkeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_donkey.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarDonkeyEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_donkey_idle.animation.json");
    }
}
