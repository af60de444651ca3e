package net.minecraft.world.entity.animal.horse;

// Stand-in of AbstractHorse (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractHorse extends net.minecraft.world.entity.animal.Animal {
    public AbstractHorse(net.minecraft.world.entity.EntityType<? extends AbstractHorse> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
