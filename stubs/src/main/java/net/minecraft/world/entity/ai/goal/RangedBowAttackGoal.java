package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

// Stand-in of RangedBowAttackGoal (Minecraft 1.18.2, Forge's Mob bound): a bow holder with a target in range
// shoots it (m_6504_ performRangedAttack) every attackIntervalMin ticks.
public class RangedBowAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
    private final T f_25782_; // mob
    private final int f_25784_; // attackIntervalMin
    private final float f_25785_; // attackRadiusSqr
    private int attackTime;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.f_25782_ = mob;
        this.f_25784_ = attackIntervalMin;
        this.f_25785_ = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.f_25782_.m_5448_() != null && this.f_25782_.m_21205_().m_41720_() instanceof BowItem;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_25782_.m_5448_();
        if (target == null || this.f_25782_.m_20280_(target) > (double) this.f_25785_) return;
        this.f_25782_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--this.attackTime <= 0) {
            this.attackTime = this.f_25784_;
            this.f_25782_.m_6504_(target, 1.0F);
        }
    }
}
