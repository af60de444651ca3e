/*
 * Maps the bee familiar to its GeckoLib geometry, texture and idle animation in the
 * defaultfamiliarspack namespace. No method looks at the entity, so every bee familiar uses
 * identical resources.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBeeEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarBeeModel extends AnimatedGeoModel<FamiliarBeeEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarBeeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_bee.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarBeeEntity entity) {
        // Resolves to assets/defaultfamiliarspack/textures/entity/familiars/familiar_bee.png; the
        // .png suffix is part of the path and has to stay.
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_bee.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarBeeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_bee_idle.animation.json");
    }
}
