package net.minecraft.world.entity.animal;

// Stand-in of Squid (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Squid extends net.minecraft.world.entity.animal.WaterAnimal {
    public Squid(net.minecraft.world.entity.EntityType<? extends Squid> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
