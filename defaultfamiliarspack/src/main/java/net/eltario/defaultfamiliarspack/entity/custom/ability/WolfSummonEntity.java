package net.eltario.defaultfamiliarspack.entity.custom.ability;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

/**
 * A large spirit wolf tamed to the player who summons it, so m_142504_ is its owner (as
 * SummonProtectionHandler reads it). It follows the owner with the vanilla tame-wolf goals, fights
 * what the owner fights and nearby enemies, and leaves after a minute.
 */
public class WolfSummonEntity extends Wolf {
    /**
     * 1200 ticks is one minute. The remaining count is saved as "LifetimeTicks".
     */
    private static final int LIFETIME_TICKS = 1200;
    private int lifetimeTicks = LIFETIME_TICKS;

    public WolfSummonEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public void setOwner(Player owner) {
        this.m_21828_(owner);
        FamiliarSummonUtils.tagAsSummonedFamiliar(this, owner);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true));
        // Following starts once the owner is 10 or more blocks away and stops within 2.
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Allies (the owner, same-owner summons) are never picked: m_6779_ and m_7307_ below rule them out.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                entity -> entity instanceof Enemy));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) FamiliarSummonUtils.endOfLifetime(this, --this.lifetimeTicks);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        return FamiliarSummonUtils.mayAttack(this, target) && super.m_6779_(target);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        Boolean ally = FamiliarSummonUtils.isAlly(this.m_142504_(), entity);
        return ally != null ? ally : super.m_7307_(entity);
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) {
        InteractionResult dismissed = FamiliarSummonUtils.dismissByOwner(this, this.m_142504_(), player,
                this.m_5592_() /* its own death sound */, ParticleTypes.f_123759_, 0.5D, 10, 0.2D, 0.5D, 0.02D);
        return dismissed != null ? dismissed : super.m_7111_(player, hitVector, hand);
    }

    /**
     * The owner itself is saved by the tame wolf; this adds the remaining lifetime.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        FamiliarSummonUtils.saveSummon(tag, this.lifetimeTicks, null);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.lifetimeTicks = FamiliarSummonUtils.loadLifetime(tag, this.lifetimeTicks);
        // The persistent "familiarSummonData" is rebuilt, so summon lookups work after a reload.
        if (this.m_142504_() != null) {
            FamiliarSummonUtils.tagAsSummonedFamiliar(this, this.m_142504_());
        }
    }
}
