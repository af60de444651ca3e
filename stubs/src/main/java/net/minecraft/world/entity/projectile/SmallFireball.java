package net.minecraft.world.entity.projectile;

// Stand-in of SmallFireball (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class SmallFireball extends net.minecraft.world.entity.projectile.Fireball {
    public SmallFireball(net.minecraft.world.entity.EntityType<? extends SmallFireball> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
