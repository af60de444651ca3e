package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarLlamaEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the llama familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarLlamaModel extends AnimatedGeoModel<FamiliarLlamaEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_llama.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_llama.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_llama_idle.animation.json");
    }
}
