package net.minecraft.client.renderer.block.model;

// Stand-in of ItemTransforms (Minecraft 1.18.2): only the transform types the mod names.
public class ItemTransforms {
    // Stand-in of ItemTransforms.TransformType.
    public enum TransformType {
        HEAD
    }
}
