package net.minecraft.client.renderer.entity;

// Stand-in of EntityRendererProvider (Minecraft 1.18.2): builds a renderer from the client's render context.

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    // Stand-in of EntityRendererProvider.Context: the dispatcher and the model set (the item renderer, resource
    // manager and font are left out).
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final EntityModelSet modelSet;

        public Context(EntityRenderDispatcher entityRenderDispatcher, EntityModelSet modelSet) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.modelSet = modelSet;
        }

        public EntityRenderDispatcher m_174022_() { // getEntityRenderDispatcher
            return entityRenderDispatcher;
        }

        public EntityModelSet m_174027_() { // getModelSet
            return modelSet;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
            return modelSet.m_171103_(layer);
        }
    }
}
