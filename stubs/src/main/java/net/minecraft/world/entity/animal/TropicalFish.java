package net.minecraft.world.entity.animal;

// Stand-in of TropicalFish (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class TropicalFish extends net.minecraft.world.entity.animal.AbstractSchoolingFish {
    public TropicalFish(net.minecraft.world.entity.EntityType<? extends TropicalFish> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
