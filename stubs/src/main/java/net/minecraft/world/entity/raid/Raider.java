package net.minecraft.world.entity.raid;

// Stand-in of Raider (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Raider extends net.minecraft.world.entity.monster.PatrollingMonster {
    public Raider(net.minecraft.world.entity.EntityType<? extends Raider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
