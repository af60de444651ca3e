package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

// Stand-in of SimpleParticleType (Minecraft 1.18.2): a particle kind that needs no options, so it is its own options.
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(ResourceLocation id) {
        super(id);
    }

}
