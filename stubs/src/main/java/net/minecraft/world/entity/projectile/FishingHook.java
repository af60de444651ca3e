package net.minecraft.world.entity.projectile;

// Stand-in of FishingHook (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class FishingHook extends net.minecraft.world.entity.projectile.Projectile {
    public FishingHook(net.minecraft.world.entity.EntityType<? extends FishingHook> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
