package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGuardianEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the guardian familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarGuardianModel extends AnimatedGeoModel<FamiliarGuardianEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_guardian.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_guardian.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_guardian_idle.animation.json");
    }
}
