package net.minecraft.world.entity.monster;

// Stand-in of SpellcasterIllager (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class SpellcasterIllager extends net.minecraft.world.entity.monster.AbstractIllager {
    public SpellcasterIllager(net.minecraft.world.entity.EntityType<? extends SpellcasterIllager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
