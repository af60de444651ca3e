package net.minecraft.world.entity.monster.piglin;

// Stand-in of Piglin (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Piglin extends net.minecraft.world.entity.monster.piglin.AbstractPiglin {
    public Piglin(net.minecraft.world.entity.EntityType<? extends Piglin> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
