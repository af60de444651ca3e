package net.minecraft.world.entity.npc;

// Stand-in of WanderingTrader (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class WanderingTrader extends net.minecraft.world.entity.npc.AbstractVillager {
    public WanderingTrader(net.minecraft.world.entity.EntityType<? extends WanderingTrader> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
