package net.minecraft.world.entity.monster;

// Stand-in of Skeleton (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Skeleton extends net.minecraft.world.entity.monster.AbstractSkeleton {
    public Skeleton(net.minecraft.world.entity.EntityType<? extends Skeleton> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
