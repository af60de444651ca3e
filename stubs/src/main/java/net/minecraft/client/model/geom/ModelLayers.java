/*
 * Twelve layers only; unlike the game's register, create adds none to the game's set of all known
 * layers.
 */
package net.minecraft.client.model.geom;

// Stand-in of ModelLayers (Minecraft 1.18.2): the layer locations the mod's vanilla-model renderers bake.

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171136_ = create("drowned", "main"); // DROWNED
    public static final ModelLayerLocation f_171137_ = create("drowned", "inner_armor"); // DROWNED_INNER_ARMOR
    public static final ModelLayerLocation f_171138_ = create("drowned", "outer_armor"); // DROWNED_OUTER_ARMOR
    public static final ModelLayerLocation f_171150_ = create("ghast", "main"); // GHAST
    public static final ModelLayerLocation f_171192_ = create("iron_golem", "main"); // IRON_GOLEM
    public static final ModelLayerLocation f_171194_ = create("llama", "main"); // LLAMA
    public static final ModelLayerLocation f_171197_ = create("magma_cube", "main"); // MAGMA_CUBE
    public static final ModelLayerLocation f_171221_ = create("wolf", "main"); // baked for WolfModel by WolfSummonRenderer
    public static final ModelLayerLocation f_171236_ = create("skeleton", "main"); // SKELETON
    public static final ModelLayerLocation f_171238_ = create("skeleton", "inner_armor"); // SKELETON_INNER_ARMOR
    public static final ModelLayerLocation f_171239_ = create("skeleton", "outer_armor"); // SKELETON_OUTER_ARMOR
    public static final ModelLayerLocation f_171241_ = create("slime", "main"); // SLIME

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
