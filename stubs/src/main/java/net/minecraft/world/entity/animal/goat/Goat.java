package net.minecraft.world.entity.animal.goat;

// Stand-in of Goat (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Goat extends net.minecraft.world.entity.animal.Animal {
    public Goat(net.minecraft.world.entity.EntityType<? extends Goat> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
