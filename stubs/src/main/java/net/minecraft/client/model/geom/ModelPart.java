package net.minecraft.client.model.geom;

// Stand-in of ModelPart (Minecraft 1.18.2): a baked layer, known only by its location (no cubes).
public final class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }

    @Override
    public String toString() {
        return "ModelPart[" + layer + "]";
    }
}
