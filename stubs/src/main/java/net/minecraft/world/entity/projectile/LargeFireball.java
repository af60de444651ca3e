package net.minecraft.world.entity.projectile;

// Stand-in of LargeFireball (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class LargeFireball extends net.minecraft.world.entity.projectile.Fireball {
    public LargeFireball(net.minecraft.world.entity.EntityType<? extends LargeFireball> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
