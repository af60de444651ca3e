package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// Stand-in of TargetingConditions (Minecraft 1.18.2): whether an attacker may pick a target (alive, selector,
// for combat m_6779_ canAttack and not m_7307_ allied, range, line of sight through the mob's sensing).
public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_(); // DEFAULT
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148352_() { // forCombat
        return new TargetingConditions(true);
    }

    public static TargetingConditions m_148353_() { // forNonCombat
        return new TargetingConditions(false);
    }

    public TargetingConditions m_26883_(double range) { // range
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) { // selector
        this.selector = selector;
        return this;
    }

    public TargetingConditions m_26893_() { // ignoreLineOfSight
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_148355_() { // ignoreInvisibilityTesting (no invisibility here)
        return this;
    }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) { // test
        if (attacker == target || !target.m_6084_()) return false;
        if (this.selector != null && !this.selector.test(target)) return false;
        if (attacker == null) return true;
        if (this.isCombat && (!attacker.m_6779_(target) || attacker.m_7307_(target))) return false;
        if (this.range > 0.0D && attacker.m_20280_(target) > this.range * this.range) return false;
        return !this.checkLineOfSight || !(attacker instanceof Mob mob) || mob.m_21574_().m_148306_(target);
    }
}
