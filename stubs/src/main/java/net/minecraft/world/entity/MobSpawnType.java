package net.minecraft.world.entity;

// Stand-in of MobSpawnType (Minecraft 1.18.2): the reason passed to Mob.finalizeSpawn (m_6518_).
public enum MobSpawnType {
    NATURAL,
    MOB_SUMMONED;
}
