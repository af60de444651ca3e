package net.minecraft.world.entity;

// Stand-in of PathfinderMob (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class PathfinderMob extends net.minecraft.world.entity.Mob {
    public PathfinderMob(net.minecraft.world.entity.EntityType<? extends PathfinderMob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
