package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Stand-in of OwnerHurtTargetGoal (Minecraft 1.18.2): a tame, standing animal targets what its owner last hurt.
public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal f_26107_; // tameAnimal
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.f_26107_ = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!this.f_26107_.m_21824_() || this.f_26107_.m_21825_()) return false;
        LivingEntity owner = this.f_26107_.m_142480_();
        if (owner == null) return false;
        this.ownerLastHurt = owner.m_21214_();
        return owner.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_)
                && this.f_26107_.m_7757_(this.ownerLastHurt, owner);
    }

    /**
     * Vanilla's start ends by calling super.start(), which resets the TargetGoal's reach cache and
     * unseen-tick count; this stub never calls it.
     */
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        LivingEntity owner = this.f_26107_.m_142480_();
        if (owner != null) this.timestamp = owner.m_21215_();
    }
}
