package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDrownedEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the drowned familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarDrownedModel extends AnimatedGeoModel<FamiliarDrownedEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarDrownedEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_drowned.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDrownedEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_drowned.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarDrownedEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_drowned_idle.animation.json");
    }
}
