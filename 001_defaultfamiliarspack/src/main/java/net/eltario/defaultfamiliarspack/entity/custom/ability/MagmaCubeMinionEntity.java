package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

/**
 * One of the up to three "Magma Defenders" the Magma Cube familiar spawns against a mob that attacks
 * its owner. It goes for that mob, for whatever else hurts its owner and for nearby enemies, hitting
 * them on contact, stays near the owner and leaves after a minute. FamiliarMagmaCube counts the
 * owner's minions in every level against its cap of 3, so the owner is saved and the lifetime frees
 * the cap again.
 */
public class MagmaCubeMinionEntity extends MagmaCube {
    /**
     * 1200 ticks is one minute. The remaining count is saved as "LifetimeTicks".
     */
    private static final int LIFETIME_TICKS = 1200;
    private int lifetimeTicks = LIFETIME_TICKS;
    private UUID ownerUUID;
    private int attackCooldown;

    public MagmaCubeMinionEntity(EntityType<? extends MagmaCube> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public void setOwner(Player owner) {
        this.ownerUUID = owner.m_142081_();
        FamiliarSummonUtils.tagAsSummonedFamiliar(this, owner);
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    public void setAttackTarget(Mob target) {
        this.m_6710_(target);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        // Allies (the owner, same-owner summons) are never picked: m_6779_ and m_7307_ below rule them out.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                entity -> entity instanceof Enemy));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) return;
        if (--this.lifetimeTicks <= 0) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
            return;
        }
        // A slime has no melee goal: it moves onto its target and hits it on contact, once a second.
        LivingEntity target = this.m_5448_();
        if (target != null && !target.m_6084_()) {
            this.m_6710_(null);
        } else if (target != null) {
            this.m_21573_().m_5624_(target, 1.0D);
            if (--this.attackCooldown <= 0 && this.m_20280_(target) < this.m_20205_() * this.m_20205_() + target.m_20205_()) {
                this.attackCooldown = 20;
                this.m_7327_(target);
            }
        }
        // Every second: take on what hurt the owner, else walk back once more than 10 blocks away,
        // or teleport beside the owner from beyond 25.
        if (this.ownerUUID != null && this.f_19797_ % 20 == 0) {
            Player owner = this.f_19853_.m_46003_(this.ownerUUID);
            if (owner == null) return;
            LivingEntity attacker = owner.m_142581_();
            if (attacker != null && attacker.m_6084_() && this.m_6779_(attacker)) {
                this.m_6710_(attacker);
            }
            double distSq = this.m_20280_(owner);
            if (distSq > 625.0D) {
                this.m_6021_(owner.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D, owner.m_20186_(),
                        owner.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D);
            } else if (distSq > 100.0D && this.m_5448_() == null) {
                this.m_21573_().m_5624_(owner, 1.0D);
            }
        }
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player) return false;
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) return false;
        if (this.m_7307_(target)) return false;
        return super.m_6779_(target);
    }

    /**
     * The owner and summons of the same owner are allies; a summon of another owner never is.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity instanceof Player player && this.ownerUUID != null && this.ownerUUID.equals(player.m_142081_())) {
            return true;
        }
        if (entity instanceof LivingEntity living && FamiliarSummonUtils.hasFamiliarSummonData(living)) {
            UUID otherOwner = FamiliarSummonUtils.getOwnerUUID(living);
            return this.ownerUUID != null && this.ownerUUID.equals(otherOwner);
        }
        return super.m_7307_(entity);
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) {
        // Only the sneaking owner dismisses.
        if (player.m_6144_() && this.ownerUUID != null && this.ownerUUID.equals(player.m_142081_())) {
            if (!this.f_19853_.m_5776_()) {
                this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12112_, SoundSource.NEUTRAL, 1.0F, 1.2F);
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123756_,
                        this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 20, 0.5D, 0.5D, 0.5D, 0.1D);
                player.m_5661_(new TextComponent("Dismissed " + this.m_7755_().getString() + "!"), true);
                this.m_146870_();
            }
            return InteractionResult.m_19078_(this.f_19853_.m_5776_());
        }
        return super.m_7111_(player, hitVector, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("LifetimeTicks", this.lifetimeTicks);
        if (this.ownerUUID != null) {
            tag.m_128362_("OwnerUUID", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("LifetimeTicks")) {
            this.lifetimeTicks = tag.m_128451_("LifetimeTicks");
        }
        // The persistent "familiarSummonData" is rebuilt, so summon lookups work after a reload.
        if (tag.m_128403_("OwnerUUID")) {
            this.ownerUUID = tag.m_128342_("OwnerUUID");
            CompoundTag data = new CompoundTag();
            data.m_128362_("ownerUUID", this.ownerUUID);
            this.getPersistentData().m_128365_("familiarSummonData", data);
        }
    }
}
