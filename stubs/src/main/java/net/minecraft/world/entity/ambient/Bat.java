package net.minecraft.world.entity.ambient;

// Stand-in of Bat (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Bat extends net.minecraft.world.entity.ambient.AmbientCreature {
    public Bat(net.minecraft.world.entity.EntityType<? extends Bat> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
