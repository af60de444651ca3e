package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Stand-in of TargetGoal (Minecraft 1.18.2): keeps the mob's target while it stays alive, attackable and
// within follow range; clears it on stop.
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob
    protected final boolean f_26136_; // mustSee
    protected LivingEntity f_26137_; // targetMob

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) target = this.f_26137_;
        // The f_26136_ field is never read, and no team or home-restriction check is made;
        // Minecraft also drops a target that stays unseen too long when mustSee is set.
        if (target == null || !target.m_6084_() || !this.f_26135_.m_6779_(target)) return false;
        double range = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > range * range) return false;
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() { // getFollowDistance
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) { // canAttack
        return target != null && conditions.m_26885_(this.f_26135_, target);
    }
}
