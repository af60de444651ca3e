package net.minecraft.world.entity.animal;

// Stand-in of PolarBear (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class PolarBear extends net.minecraft.world.entity.animal.Animal {
    public PolarBear(net.minecraft.world.entity.EntityType<? extends PolarBear> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
