package net.minecraft.world.entity.animal;

// Stand-in of Parrot (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Parrot extends net.minecraft.world.entity.animal.ShoulderRidingEntity {
    public Parrot(net.minecraft.world.entity.EntityType<? extends Parrot> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
