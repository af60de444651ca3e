package net.minecraft.world.entity.projectile;

// Stand-in of Arrow (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Arrow extends net.minecraft.world.entity.projectile.AbstractArrow {
    public Arrow(net.minecraft.world.entity.EntityType<? extends Arrow> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
