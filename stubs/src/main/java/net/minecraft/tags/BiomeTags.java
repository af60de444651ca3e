package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

// Stand-in of BiomeTags (Minecraft 1.18.2): the biome tag the mod names, by SRG name.
public class BiomeTags {
    public static final TagKey<Biome> f_207612_ = TagKey.m_203882_(Biome.REGISTRY, new ResourceLocation("minecraft", "f_207612_"));

    private BiomeTags() {
    }
}
