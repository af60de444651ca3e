package net.minecraftforge.registries;

// Stand-in of IForgeRegistry (Forge 40): a registry of values by ResourceLocation.
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();
}
