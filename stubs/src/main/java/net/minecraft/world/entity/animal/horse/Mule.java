package net.minecraft.world.entity.animal.horse;

// Stand-in of Mule (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Mule extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse {
    public Mule(net.minecraft.world.entity.EntityType<? extends Mule> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
