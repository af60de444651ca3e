package net.minecraft.world.entity.ambient;

// Stand-in of AmbientCreature (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AmbientCreature extends net.minecraft.world.entity.Mob {
    public AmbientCreature(net.minecraft.world.entity.EntityType<? extends AmbientCreature> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
