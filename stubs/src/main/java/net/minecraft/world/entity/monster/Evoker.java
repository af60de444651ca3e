package net.minecraft.world.entity.monster;

// Stand-in of Evoker (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Evoker extends net.minecraft.world.entity.monster.SpellcasterIllager {
    public Evoker(net.minecraft.world.entity.EntityType<? extends Evoker> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
