package net.minecraft.world.entity.animal.horse;

// Stand-in of Donkey (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Donkey extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse {
    public Donkey(net.minecraft.world.entity.EntityType<? extends Donkey> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
