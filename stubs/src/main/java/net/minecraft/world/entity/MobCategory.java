package net.minecraft.world.entity;

// Stand-in of MobCategory (Minecraft 1.18.2): the spawn categories the mod and the vanilla type constants use.
public enum MobCategory {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE,
    WATER_AMBIENT,
    MISC;
}
