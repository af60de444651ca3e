package net.minecraft.client.renderer.entity;

// Stand-in of RenderLayerParent (Minecraft 1.18.2): the renderer a layer draws on top of.

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {

    M m_7200_(); // getModel

    ResourceLocation m_5478_(T entity); // getTextureLocation
}
