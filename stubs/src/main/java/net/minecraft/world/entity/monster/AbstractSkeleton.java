package net.minecraft.world.entity.monster;

// Stand-in of AbstractSkeleton (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractSkeleton extends net.minecraft.world.entity.monster.Monster implements net.minecraft.world.entity.monster.RangedAttackMob {
    public AbstractSkeleton(net.minecraft.world.entity.EntityType<? extends AbstractSkeleton> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
