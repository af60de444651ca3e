package net.minecraft.world.entity.animal;

// Stand-in of Animal (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Animal extends net.minecraft.world.entity.AgeableMob {
    public Animal(net.minecraft.world.entity.EntityType<? extends Animal> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
