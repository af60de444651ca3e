package net.minecraft.world.entity.monster;

// Stand-in of Pillager (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Pillager extends net.minecraft.world.entity.monster.AbstractIllager implements net.minecraft.world.entity.monster.RangedAttackMob {
    public Pillager(net.minecraft.world.entity.EntityType<? extends Pillager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
