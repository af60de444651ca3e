package net.minecraft.world.entity.npc;

// Stand-in of AbstractVillager (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public abstract class AbstractVillager extends net.minecraft.world.entity.AgeableMob {
    public AbstractVillager(net.minecraft.world.entity.EntityType<? extends AbstractVillager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
