package net.minecraft.world.entity.monster;

// Stand-in of ElderGuardian (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class ElderGuardian extends net.minecraft.world.entity.monster.Guardian {
    public ElderGuardian(net.minecraft.world.entity.EntityType<? extends ElderGuardian> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
