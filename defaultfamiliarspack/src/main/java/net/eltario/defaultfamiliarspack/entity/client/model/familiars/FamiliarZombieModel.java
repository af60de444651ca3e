/*
 * Maps the zombie familiar to its GeckoLib geometry, texture and animation files in the
 * defaultfamiliarspack namespace. The entity passed in is never read, so every instance renders
 * from the same three assets.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarZombieModel extends AnimatedGeoModel<FamiliarZombieEntity> {

    @Override
    public ResourceLocation getModelLocation(FamiliarZombieEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombieEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarZombieEntity animatable) {
        // This is the single animation file for the model, so any clip the entity asks for beyond
        // idle must also live here.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_zombie_idle.animation.json");
    }
}
