package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Biome (Minecraft 1.18.2): a biome and its category.
public class Biome {
    /** The key of the biome registry ("minecraft:worldgen/biome"). */
    public static final ResourceKey<?> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "worldgen/biome"));

    private final BiomeCategory category;

    public Biome(BiomeCategory category) {
        this.category = category;
    }

    public static BiomeCategory m_204183_(Holder<Biome> biome) { // getBiomeCategory
        return biome.m_203334_().category;
    }

    public enum BiomeCategory {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER,
        SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN
    }
}
