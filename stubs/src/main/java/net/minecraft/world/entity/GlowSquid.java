package net.minecraft.world.entity;

// Stand-in of GlowSquid (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class GlowSquid extends net.minecraft.world.entity.animal.Squid {
    public GlowSquid(net.minecraft.world.entity.EntityType<? extends GlowSquid> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
