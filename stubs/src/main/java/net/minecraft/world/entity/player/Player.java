package net.minecraft.world.entity.player;

// Stand-in of Player (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    protected Player(net.minecraft.world.level.Level level) {
        super(null, level);
    }
}
