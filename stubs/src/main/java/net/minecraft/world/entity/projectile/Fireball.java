package net.minecraft.world.entity.projectile;

// Stand-in of Fireball (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Fireball extends net.minecraft.world.entity.projectile.AbstractHurtingProjectile {
    public Fireball(net.minecraft.world.entity.EntityType<? extends Fireball> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
