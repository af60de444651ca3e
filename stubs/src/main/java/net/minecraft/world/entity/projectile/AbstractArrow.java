package net.minecraft.world.entity.projectile;

// Stand-in of AbstractArrow (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public AbstractArrow(net.minecraft.world.entity.EntityType<? extends AbstractArrow> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
