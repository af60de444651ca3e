package net.minecraft.world.entity.animal;

// Stand-in of WaterAnimal (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class WaterAnimal extends net.minecraft.world.entity.PathfinderMob {
    public WaterAnimal(net.minecraft.world.entity.EntityType<? extends WaterAnimal> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
