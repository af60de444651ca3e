package net.minecraft.world.effect;

// Stand-in of MobEffectCategory (Minecraft 1.18.2).
public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL;
}
