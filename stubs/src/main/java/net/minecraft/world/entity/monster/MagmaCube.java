package net.minecraft.world.entity.monster;

// Stand-in of MagmaCube (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class MagmaCube extends net.minecraft.world.entity.monster.Slime {
    public MagmaCube(net.minecraft.world.entity.EntityType<? extends MagmaCube> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
