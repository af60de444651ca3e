package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// Stand-in of LookAtPlayerGoal (Minecraft 1.18.2): with the given chance a tick, looks at the nearest entity of
// the class within lookDistance for 40-79 ticks.
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_; // mob
    protected Entity f_25513_; // lookAt
    protected final float f_25514_; // lookDistance
    private final float probability;
    private final Class<? extends LivingEntity> f_25517_; // lookAtType
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.f_25512_ = mob;
        this.f_25517_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The mob's current target is never consulted here; Minecraft's canUse takes the target as
        // the look target when the mob has one, and otherwise searches nearby entities.
        if (this.f_25512_.m_21187_().nextFloat() >= this.probability) return false;
        this.f_25513_ = null;
        double best = (double) (this.f_25514_ * this.f_25514_);
        for (LivingEntity candidate : this.f_25512_.f_19853_.m_45976_(this.f_25517_, this.f_25512_.m_142469_().m_82377_(this.f_25514_, 3.0D, this.f_25514_))) {
            double distance = this.f_25512_.m_20280_(candidate);
            if (candidate != this.f_25512_ && distance <= best) {
                best = distance;
                this.f_25513_ = candidate;
            }
        }
        return this.f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        return this.f_25513_.m_6084_() && this.lookTime > 0
                && this.f_25512_.m_20280_(this.f_25513_) <= (double) (this.f_25514_ * this.f_25514_);
    }

    @Override
    public void m_8056_() {
        this.lookTime = 40 + this.f_25512_.m_21187_().nextInt(40);
    }

    @Override
    public void m_8041_() {
        this.f_25513_ = null;
    }

    @Override
    public void m_8037_() {
        this.f_25512_.m_21563_().m_24946_(this.f_25513_.m_20185_(), this.f_25513_.m_20188_(), this.f_25513_.m_20189_());
        --this.lookTime;
    }
}
