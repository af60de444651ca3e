package net.minecraft.world.entity.monster;

// Stand-in of EnderMan (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class EnderMan extends net.minecraft.world.entity.monster.Monster {
    public EnderMan(net.minecraft.world.entity.EntityType<? extends EnderMan> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
