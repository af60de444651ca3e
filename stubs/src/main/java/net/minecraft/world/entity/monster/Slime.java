package net.minecraft.world.entity.monster;

// Stand-in of Slime (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Slime extends net.minecraft.world.entity.Mob implements net.minecraft.world.entity.monster.Enemy {
    public Slime(net.minecraft.world.entity.EntityType<? extends Slime> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
