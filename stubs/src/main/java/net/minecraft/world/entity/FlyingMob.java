package net.minecraft.world.entity;

// Stand-in of FlyingMob (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class FlyingMob extends net.minecraft.world.entity.Mob {
    public FlyingMob(net.minecraft.world.entity.EntityType<? extends FlyingMob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
