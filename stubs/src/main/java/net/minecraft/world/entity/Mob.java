package net.minecraft.world.entity;

// Stand-in of Mob (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Mob extends net.minecraft.world.entity.LivingEntity {
    public Mob(net.minecraft.world.entity.EntityType<? extends Mob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
