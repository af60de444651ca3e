package net.minecraft.world.entity.monster;

// Stand-in of CaveSpider (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class CaveSpider extends net.minecraft.world.entity.monster.Spider {
    public CaveSpider(net.minecraft.world.entity.EntityType<? extends CaveSpider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
