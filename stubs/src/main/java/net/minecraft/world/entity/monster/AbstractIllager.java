package net.minecraft.world.entity.monster;

// Stand-in of AbstractIllager (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractIllager extends net.minecraft.world.entity.raid.Raider {
    public AbstractIllager(net.minecraft.world.entity.EntityType<? extends AbstractIllager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
