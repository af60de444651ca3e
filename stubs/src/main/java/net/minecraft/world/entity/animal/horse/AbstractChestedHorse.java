package net.minecraft.world.entity.animal.horse;

// Stand-in of AbstractChestedHorse (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractChestedHorse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public AbstractChestedHorse(net.minecraft.world.entity.EntityType<? extends AbstractChestedHorse> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
