package net.minecraft.world.entity.projectile;

// Stand-in of AbstractHurtingProjectile (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractHurtingProjectile extends net.minecraft.world.entity.projectile.Projectile {
    public AbstractHurtingProjectile(net.minecraft.world.entity.EntityType<? extends AbstractHurtingProjectile> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
