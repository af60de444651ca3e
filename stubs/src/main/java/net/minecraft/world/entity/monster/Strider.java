package net.minecraft.world.entity.monster;

// Stand-in of Strider (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Strider extends net.minecraft.world.entity.animal.Animal {
    public Strider(net.minecraft.world.entity.EntityType<? extends Strider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
