package net.minecraft.world.entity.animal;

// Stand-in of Pufferfish (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Pufferfish extends net.minecraft.world.entity.animal.AbstractFish {
    public Pufferfish(net.minecraft.world.entity.EntityType<? extends Pufferfish> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
