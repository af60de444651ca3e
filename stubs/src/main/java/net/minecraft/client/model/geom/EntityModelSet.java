package net.minecraft.client.model.geom;

// Stand-in of EntityModelSet (Minecraft 1.18.2): bakes a layer into a plain ModelPart.
public class EntityModelSet {
    public ModelPart m_171103_(ModelLayerLocation layer) { // bakeLayer
        return new ModelPart(layer);
    }
}
