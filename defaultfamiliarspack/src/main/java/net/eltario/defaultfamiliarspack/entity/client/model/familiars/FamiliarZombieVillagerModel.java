/*
 * Gives GeckoLib the geometry, texture and animation locations for the zombie villager familiar,
 * each a fixed path in the defaultfamiliarspack namespace. No method reads its entity argument, so
 * all instances look and animate identically.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieVillagerEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarZombieVillagerModel extends AnimatedGeoModel<FamiliarZombieVillagerEntity> {

    @Override
    public ResourceLocation getModelLocation(FamiliarZombieVillagerEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_zombie_villager.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombieVillagerEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie_villager.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarZombieVillagerEntity animatable) {
        // Only the idle animation file is referenced, so other animations for this familiar would
        // have to be added to this same file.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_zombie_villager_idle.animation.json");
    }
}
