package net.minecraft.world.entity.monster;

// Stand-in of Shulker (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Shulker extends net.minecraft.world.entity.animal.AbstractGolem implements net.minecraft.world.entity.monster.Enemy {
    public Shulker(net.minecraft.world.entity.EntityType<? extends Shulker> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
