package net.minecraft.world.entity.animal;

// Stand-in of AbstractGolem (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractGolem extends net.minecraft.world.entity.PathfinderMob {
    public AbstractGolem(net.minecraft.world.entity.EntityType<? extends AbstractGolem> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
