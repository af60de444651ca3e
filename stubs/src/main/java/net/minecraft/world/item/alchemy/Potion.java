package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Potion (Minecraft 1.18.2): a potion kind, known by its registry id.
public class Potion {
    private final ResourceLocation id;

    public Potion(ResourceLocation id) {
        this.id = id;
    }

    /** The registry id (vanilla reads it from the potion registry). */
    public ResourceLocation getRegistryName() {
        return id;
    }

    @Override
    public String toString() {
        return "Potion{" + id + "}";
    }
}
