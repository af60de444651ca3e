package net.minecraft.world.entity.monster;

// Stand-in of Spider (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Spider extends net.minecraft.world.entity.monster.Monster {
    public Spider(net.minecraft.world.entity.EntityType<? extends Spider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
