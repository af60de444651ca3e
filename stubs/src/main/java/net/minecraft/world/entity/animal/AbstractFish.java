package net.minecraft.world.entity.animal;

// Stand-in of AbstractFish (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractFish extends net.minecraft.world.entity.animal.WaterAnimal {
    public AbstractFish(net.minecraft.world.entity.EntityType<? extends AbstractFish> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
