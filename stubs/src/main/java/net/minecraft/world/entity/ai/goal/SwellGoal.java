package net.minecraft.world.entity.ai.goal;

// Stand-in of SwellGoal (Minecraft 1.18.2): a creeper's goal to swell while it swells or its target is within 3 blocks.
public class SwellGoal extends Goal {
    private final net.minecraft.world.entity.monster.Creeper creeper;

    public SwellGoal(net.minecraft.world.entity.monster.Creeper creeper) {
        this.creeper = creeper;
    }

    @Override
    public boolean m_8036_() { // canUse
        net.minecraft.world.entity.LivingEntity target = this.creeper.m_5448_();
        return this.creeper.m_32310_() > 0 || target != null && this.creeper.m_20280_(target) < 9.0D;
    }
}
