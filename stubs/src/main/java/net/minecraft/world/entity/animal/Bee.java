package net.minecraft.world.entity.animal;

// Stand-in of Bee (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Bee extends net.minecraft.world.entity.animal.Animal {
    public Bee(net.minecraft.world.entity.EntityType<? extends Bee> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
