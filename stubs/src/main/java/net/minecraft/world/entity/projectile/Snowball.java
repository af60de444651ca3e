package net.minecraft.world.entity.projectile;

// Stand-in of Snowball (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Snowball extends net.minecraft.world.entity.projectile.ThrowableItemProjectile {
    public Snowball(net.minecraft.world.entity.EntityType<? extends Snowball> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
