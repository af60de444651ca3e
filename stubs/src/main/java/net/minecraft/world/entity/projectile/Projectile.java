package net.minecraft.world.entity.projectile;

// Stand-in of Projectile (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Projectile extends net.minecraft.world.entity.Entity {
    public Projectile(net.minecraft.world.entity.EntityType<? extends Projectile> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
