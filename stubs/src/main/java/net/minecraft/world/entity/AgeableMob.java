package net.minecraft.world.entity;

// Stand-in of AgeableMob (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    public AgeableMob(net.minecraft.world.entity.EntityType<? extends AgeableMob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
