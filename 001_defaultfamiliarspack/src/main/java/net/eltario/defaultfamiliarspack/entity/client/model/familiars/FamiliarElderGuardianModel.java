package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarElderGuardianEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the elder guardian familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarElderGuardianModel extends AnimatedGeoModel<FamiliarElderGuardianEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarElderGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_elder_guardian.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarElderGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_elder_guardian.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarElderGuardianEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_elder_guardian_idle.animation.json");
    }
}
