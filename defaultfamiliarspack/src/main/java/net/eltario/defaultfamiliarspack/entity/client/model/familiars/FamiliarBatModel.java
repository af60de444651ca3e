/*
 * Gives GeckoLib the bat familiar's geometry, texture and idle animation paths in the
 * defaultfamiliarspack namespace. The entity argument is never read, so all bat familiars share
 * the same files.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBatEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarBatModel extends AnimatedGeoModel<FamiliarBatEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarBatEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_bat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarBatEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_bat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarBatEntity entity) {
        // Only this idle animation file is supplied, so every animation the bat plays has to be
        // defined inside it.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_bat_idle.animation.json");
    }
}
