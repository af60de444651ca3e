package net.minecraft.world.entity.monster;

// Stand-in of Husk (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Husk extends net.minecraft.world.entity.monster.Zombie {
    public Husk(net.minecraft.world.entity.EntityType<? extends Husk> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
