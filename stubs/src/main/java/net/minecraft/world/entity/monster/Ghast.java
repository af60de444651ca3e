package net.minecraft.world.entity.monster;

// Stand-in of Ghast (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Ghast extends net.minecraft.world.entity.FlyingMob implements net.minecraft.world.entity.monster.Enemy {
    public Ghast(net.minecraft.world.entity.EntityType<? extends Ghast> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
