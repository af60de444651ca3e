package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

// Stand-in of RangedAttackMob (Minecraft 1.18.2): a mob that shoots its target. The vanilla shooters here
// (skeletons, pillager, drowned) shoot nothing; a mod mob implements its own shot.
public interface RangedAttackMob {
    default void m_6504_(LivingEntity target, float velocity) { // performRangedAttack
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " stand-in shoots nothing");
    }
}
