package net.minecraft.world.entity.animal;

// Stand-in of Pig (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Pig extends net.minecraft.world.entity.animal.Animal {
    public Pig(net.minecraft.world.entity.EntityType<? extends Pig> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
