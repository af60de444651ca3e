package net.minecraft.core.particles;

// Stand-in of ParticleOptions (Minecraft 1.18.2): a particle to show, with its type.
public interface ParticleOptions {
}
