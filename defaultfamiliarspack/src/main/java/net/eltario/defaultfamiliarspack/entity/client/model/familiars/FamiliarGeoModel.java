package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.AbstractFamiliarEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model shared by the familiars: geometry, texture and animation file at fixed paths in
 * the defaultfamiliarspack namespace, the same for every instance (the entity argument is
 * ignored). A familiar's renderer picks the texture it actually draws.
 */
public abstract class FamiliarGeoModel<T extends AbstractFamiliarEntity> extends AnimatedGeoModel<T> {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animation;

    /**
     * The assets of familiar_x (assetName) under familiars/, bound to its idle animation file only
     * (familiar_x_idle.animation.json).
     */
    protected FamiliarGeoModel(String assetName) {
        this.model = new ResourceLocation("defaultfamiliarspack", "geo/familiars/" + assetName + ".geo.json");
        this.texture = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/" + assetName + ".png");
        this.animation = new ResourceLocation("defaultfamiliarspack", "animations/familiars/" + assetName + "_idle.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(T entity) {
        return this.model;
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return this.texture;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T entity) {
        return this.animation;
    }
}
