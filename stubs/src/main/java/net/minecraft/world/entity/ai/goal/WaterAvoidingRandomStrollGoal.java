package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

// Stand-in of WaterAvoidingRandomStrollGoal (Minecraft 1.18.2): about once in 120 ticks, walks to a random spot
// within 10 blocks (no terrain check: no pathfinding here).
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_; // mob
    protected final double f_25729_; // speedModifier
    private double wantedX;
    private double wantedZ;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Any roll of 0 returns true in this stub, whereas Minecraft returns false when it finds
        // no suitable land position.
        if (this.f_25725_.m_21187_().nextInt(120) != 0) return false;
        this.wantedX = this.f_25725_.m_20185_() + this.f_25725_.m_21187_().nextInt(21) - 10;
        this.wantedZ = this.f_25725_.m_20189_() + this.f_25725_.m_21187_().nextInt(21) - 10;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.wantedX, this.f_25725_.m_20186_(), this.wantedZ, this.f_25729_);
    }

    @Override
    public void m_8041_() {
        this.f_25725_.m_21573_().m_26573_();
    }
}
