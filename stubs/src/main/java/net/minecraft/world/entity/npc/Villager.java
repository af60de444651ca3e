package net.minecraft.world.entity.npc;

// Stand-in of Villager (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Villager extends net.minecraft.world.entity.npc.AbstractVillager {
    public Villager(net.minecraft.world.entity.EntityType<? extends Villager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
