package net.minecraft.world.entity.animal;

// Stand-in of SnowGolem (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class SnowGolem extends net.minecraft.world.entity.animal.AbstractGolem {
    public SnowGolem(net.minecraft.world.entity.EntityType<? extends SnowGolem> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
