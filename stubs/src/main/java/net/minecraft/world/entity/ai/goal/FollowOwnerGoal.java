package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

// Stand-in of FollowOwnerGoal (Minecraft 1.18.2): a tame animal walks to its owner once farther than startDistance,
// until within stopDistance; at 12 blocks or more it teleports next to the owner.
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal f_25283_; // tamable
    private final double f_25286_; // speedModifier
    private final float f_25289_; // stopDistance
    private final float f_25290_; // startDistance
    private LivingEntity owner;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.f_25283_ = tamable;
        this.f_25286_ = speedModifier;
        this.f_25290_ = startDistance;
        this.f_25289_ = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.f_25283_.m_142480_();
        if (owner == null || owner.m_5833_() || this.f_25283_.m_21825_()) return false;
        if (this.f_25283_.m_20280_(owner) < (double) (this.f_25290_ * this.f_25290_)) return false;
        this.owner = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25283_.m_21573_().m_26571_() && !this.f_25283_.m_21825_()
                && this.f_25283_.m_20280_(this.owner) > (double) (this.f_25289_ * this.f_25289_);
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.f_25283_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        this.f_25283_.m_21563_().m_24960_(this.owner, 10.0F, (float) this.f_25283_.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;
            // Teleports straight to the owner's height with x and z offsets from -2 to 2 and no
            // checks; vanilla skips leashed or riding animals, tries up to ten spots that need
            // safe ground, and allows leaves only with canFly.
            if (this.f_25283_.m_20280_(this.owner) >= 144.0D) {
                this.f_25283_.m_21573_().m_26573_();
                this.f_25283_.m_7678_(this.owner.m_20185_() + this.f_25283_.m_21187_().nextInt(5) - 2, this.owner.m_20186_(),
                        this.owner.m_20189_() + this.f_25283_.m_21187_().nextInt(5) - 2, this.f_25283_.m_146908_(), this.f_25283_.m_146909_());
            } else {
                this.f_25283_.m_21573_().m_5624_(this.owner, this.f_25286_);
            }
        }
    }
}
