package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

// Stand-in of ParticleType (Minecraft 1.18.2): a particle kind, known by its id.
public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;

    public ParticleType(ResourceLocation id) {
        this.id = id;
    }

    /** The registry id (vanilla reads it from the particle registry). */
    public ResourceLocation getRegistryName() {
        return id;
    }

    @Override
    public String toString() {
        return "ParticleType{" + id + "}";
    }
}
