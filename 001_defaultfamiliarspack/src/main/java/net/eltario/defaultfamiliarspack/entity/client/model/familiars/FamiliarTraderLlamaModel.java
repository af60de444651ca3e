package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTraderLlamaEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the trader llama familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarTraderLlamaModel extends AnimatedGeoModel<FamiliarTraderLlamaEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarTraderLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_trader_llama.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarTraderLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_trader_llama.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarTraderLlamaEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_trader_llama_idle.animation.json");
    }
}
