package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Stand-in of PathfinderMob (Minecraft 1.18.2): a mob that walks by navigation; nothing beyond Mob here.
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
