package net.minecraft.world.entity.animal;

// Stand-in of Cat (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Cat extends net.minecraft.world.entity.TamableAnimal {
    public Cat(net.minecraft.world.entity.EntityType<? extends Cat> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
