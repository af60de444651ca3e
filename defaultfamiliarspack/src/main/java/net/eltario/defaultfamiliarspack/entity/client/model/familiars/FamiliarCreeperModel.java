/*
 * Maps the creeper familiar to its GeckoLib geometry, texture and idle animation in the
 * defaultfamiliarspack namespace. The entity parameter goes unused, so every creeper familiar
 * shares one set of resources.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCreeperEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarCreeperModel extends AnimatedGeoModel<FamiliarCreeperEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarCreeperEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_creeper.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCreeperEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_creeper.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarCreeperEntity entity) {
        // Only the idle animation file is named, so every animation the creeper plays has to be
        // defined in it.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_creeper_idle.animation.json");
    }
}
