package net.minecraft.world.entity.animal;

// Stand-in of ShoulderRidingEntity (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class ShoulderRidingEntity extends net.minecraft.world.entity.TamableAnimal {
    public ShoulderRidingEntity(net.minecraft.world.entity.EntityType<? extends ShoulderRidingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
