package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Stand-in of HurtByTargetGoal (Minecraft 1.18.2): targets the mob's last attacker once per hurt; with
// m_26044_ it also alerts idle mobs of the same class within follow range.
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_26893_().m_148355_();
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_142581_();
        if (this.f_26135_.m_21213_() == this.timestamp || attacker == null) return false;
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isInstance(attacker)) return false;
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    /**
     * The toIgnoreAlert classes are ignored; Minecraft skips alerting mobs of those classes.
     */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { // setAlertOthers
        this.alertSameType = true;
        return this;
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = this.f_26135_.m_142581_();
        this.f_26135_.m_6710_(attacker);
        this.f_26137_ = attacker;
        this.timestamp = this.f_26135_.m_21213_();
        if (this.alertSameType) {
            double range = this.m_7623_();
            for (Mob other : this.f_26135_.f_19853_.m_45976_(this.f_26135_.getClass(), this.f_26135_.m_142469_().m_82377_(range, 10.0D, range))) {
                // There is no owner check here; in Minecraft, a tame hurt mob alerts only tame
                // mobs with the same owner.
                if (other != this.f_26135_ && other.m_5448_() == null && !other.m_7307_(attacker)) {
                    other.m_6710_(attacker);
                }
            }
        }
    }
}
