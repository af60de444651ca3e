package net.minecraft.world.entity;

// Stand-in of Entity (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class Entity {
    public Entity(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level) {
    }
}
