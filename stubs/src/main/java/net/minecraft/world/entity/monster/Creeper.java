package net.minecraft.world.entity.monster;

// Stand-in of Creeper (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Creeper extends net.minecraft.world.entity.monster.Monster {
    public Creeper(net.minecraft.world.entity.EntityType<? extends Creeper> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() { // registerGoals
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.SwellGoal(this));
    }

    private boolean ignited;

    public void m_32312_() { // ignite
        ignited = true;
    }

    public boolean m_32311_() { // isIgnited
        return ignited;
    }

    private int swellDir = -1;

    public int m_32310_() { // getSwellDir
        return swellDir;
    }

    public void m_32283_(int swellDir) { // setSwellDir
        this.swellDir = swellDir;
    }
}
