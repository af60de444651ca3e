package net.minecraft.world.entity;

// Stand-in of LivingEntity (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class LivingEntity extends net.minecraft.world.entity.Entity {
    public LivingEntity(net.minecraft.world.entity.EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
