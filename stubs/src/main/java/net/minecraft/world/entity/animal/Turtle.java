package net.minecraft.world.entity.animal;

// Stand-in of Turtle (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Turtle extends net.minecraft.world.entity.animal.Animal {
    public Turtle(net.minecraft.world.entity.EntityType<? extends Turtle> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
