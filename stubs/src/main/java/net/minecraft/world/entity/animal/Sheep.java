package net.minecraft.world.entity.animal;

// Stand-in of Sheep (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Sheep extends net.minecraft.world.entity.animal.Animal {
    public Sheep(net.minecraft.world.entity.EntityType<? extends Sheep> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    private boolean sheared;

    public boolean m_29875_() { // isSheared
        return this.sheared;
    }

    public void m_29878_(boolean sheared) { // setSheared
        this.sheared = sheared;
    }

    public boolean m_6220_() { // readyForShearing
        return this.m_6084_() && !this.m_29875_() && !this.m_6162_();
    }
}
