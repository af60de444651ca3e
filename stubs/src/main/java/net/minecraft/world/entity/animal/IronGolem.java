package net.minecraft.world.entity.animal;

// Stand-in of IronGolem (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class IronGolem extends net.minecraft.world.entity.animal.AbstractGolem {
    public IronGolem(net.minecraft.world.entity.EntityType<? extends IronGolem> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
