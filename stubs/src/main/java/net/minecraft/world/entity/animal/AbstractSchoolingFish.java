package net.minecraft.world.entity.animal;

// Stand-in of AbstractSchoolingFish (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractSchoolingFish extends net.minecraft.world.entity.animal.AbstractFish {
    public AbstractSchoolingFish(net.minecraft.world.entity.EntityType<? extends AbstractSchoolingFish> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
