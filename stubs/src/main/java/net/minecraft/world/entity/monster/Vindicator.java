package net.minecraft.world.entity.monster;

// Stand-in of Vindicator (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Vindicator extends net.minecraft.world.entity.monster.AbstractIllager {
    public Vindicator(net.minecraft.world.entity.EntityType<? extends Vindicator> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
