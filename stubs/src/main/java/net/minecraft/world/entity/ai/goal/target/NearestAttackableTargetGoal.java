package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Stand-in of NearestAttackableTargetGoal (Minecraft 1.18.2): now and then (1 in randomInterval) targets
// the nearest entity of the class within follow range that passes the conditions and predicate.
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_; // targetType
    protected final int f_26049_; // randomInterval
    protected LivingEntity f_26050_; // target
    protected TargetingConditions f_26051_; // targetConditions

    /**
     * The mustReach flag is ignored; in Minecraft it also requires that a path can reach the
     * target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26888_(selector);
    }

    @Override
    public boolean m_8036_() {
        if (this.f_26049_ > 0 && this.f_26135_.m_21187_().nextInt(this.f_26049_) != 0) return false;
        double range = this.m_7623_();
        this.f_26051_.m_26883_(range);
        this.f_26050_ = null;
        double best = Double.MAX_VALUE;
        for (T candidate : this.f_26135_.f_19853_.m_45976_(this.f_26048_, this.f_26135_.m_142469_().m_82377_(range, 4.0D, range))) {
            double distance = this.f_26135_.m_20280_(candidate);
            if (distance < best && this.f_26051_.m_26885_(this.f_26135_, candidate)) {
                best = distance;
                this.f_26050_ = candidate;
            }
        }
        return this.f_26050_ != null;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
    }
}
