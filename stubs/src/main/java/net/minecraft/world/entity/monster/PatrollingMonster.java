package net.minecraft.world.entity.monster;

// Stand-in of PatrollingMonster (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class PatrollingMonster extends net.minecraft.world.entity.monster.Monster {
    public PatrollingMonster(net.minecraft.world.entity.EntityType<? extends PatrollingMonster> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
