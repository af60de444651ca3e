package net.minecraft.world.entity.monster.piglin;

// Stand-in of AbstractPiglin (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractPiglin extends net.minecraft.world.entity.monster.Monster {
    public AbstractPiglin(net.minecraft.world.entity.EntityType<? extends AbstractPiglin> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
