package net.minecraft.world.entity.projectile;

// Stand-in of ThrowableProjectile (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class ThrowableProjectile extends net.minecraft.world.entity.projectile.Projectile {
    public ThrowableProjectile(net.minecraft.world.entity.EntityType<? extends ThrowableProjectile> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
