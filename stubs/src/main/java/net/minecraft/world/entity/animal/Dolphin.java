package net.minecraft.world.entity.animal;

// Stand-in of Dolphin (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Dolphin extends net.minecraft.world.entity.animal.WaterAnimal {
    public Dolphin(net.minecraft.world.entity.EntityType<? extends Dolphin> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
