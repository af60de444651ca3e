package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

// Stand-in of RandomLookAroundGoal (Minecraft 1.18.2): with a 2% chance a tick, looks in a random direction
// for 20-39 ticks.
public class RandomLookAroundGoal extends Goal {
    private final Mob f_25716_; // mob
    private double relX;
    private double relZ;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.f_25716_ = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.f_25716_.m_21187_().nextFloat() < 0.02F;
    }

    @Override
    public boolean m_8045_() {
        return this.lookTime >= 0;
    }

    @Override
    public void m_8056_() {
        double angle = (Math.PI * 2D) * this.f_25716_.m_21187_().nextDouble();
        this.relX = Math.cos(angle);
        this.relZ = Math.sin(angle);
        this.lookTime = 20 + this.f_25716_.m_21187_().nextInt(20);
    }

    @Override
    public void m_8037_() {
        --this.lookTime;
        this.f_25716_.m_21563_().m_24946_(this.f_25716_.m_20185_() + this.relX, this.f_25716_.m_20188_(), this.f_25716_.m_20189_() + this.relZ);
    }
}
