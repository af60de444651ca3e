package net.minecraft.world.entity.ai.goal;

// Stand-in of SwellGoal (Minecraft 1.18.2): a creeper's goal to swell while it swells or its target is within 3 blocks;
// it stops the creeper's path and swells while that target stays within 7 blocks and in sight.
public class SwellGoal extends Goal {
    private final net.minecraft.world.entity.monster.Creeper creeper;
    private net.minecraft.world.entity.LivingEntity target;

    public SwellGoal(net.minecraft.world.entity.monster.Creeper creeper) {
        this.creeper = creeper;
        this.m_7021_(java.util.EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { // canUse
        net.minecraft.world.entity.LivingEntity target = this.creeper.m_5448_();
        return this.creeper.m_32310_() > 0 || target != null && this.creeper.m_20280_(target) < 9.0D;
    }

    @Override
    public void m_8056_() { // start
        this.creeper.m_21573_().m_26573_();
        this.target = this.creeper.m_5448_();
    }

    @Override
    public void m_8041_() { // stop
        this.target = null;
    }

    @Override
    public void m_8037_() { // tick
        if (this.target == null || this.creeper.m_20280_(this.target) > 49.0D
                || !this.creeper.m_21574_().m_148306_(this.target)) {
            this.creeper.m_32283_(-1);
        } else {
            this.creeper.m_32283_(1);
        }
    }
}
