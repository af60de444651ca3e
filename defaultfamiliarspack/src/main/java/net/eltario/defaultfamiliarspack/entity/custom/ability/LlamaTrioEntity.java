/*
 * A llama minion built like the drowned one: FamiliarSummonUtils does the work, and ownerUUID is
 * the state passed to each helper. setOwner has to follow construction, or every owner-based call
 * gets null. Each tick runs the inherited tick, counts the lifetime down, then follows the owner.
 * Saving and loading add the lifetime and owner after the inherited llama data.
 */
package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

/**
 * One of the three llamas summoned for a player. Like the skeleton trio, it fights enemies and whatever
 * hurts its owner, walks back to the owner when idle, and leaves after a minute.
 */
public class LlamaTrioEntity extends Llama {
    /**
     * 1200 ticks is one minute. The remaining count is saved as "LifetimeTicks".
     */
    private static final int LIFETIME_TICKS = 1200;
    /**
     * Counts down once per counted tick from 1200 and is replaced from the tag on load.
     */
    private int lifetimeTicks = LIFETIME_TICKS;
    private UUID ownerUUID;

    public LlamaTrioEntity(EntityType<? extends Llama> type, Level level) {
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

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed factor 1.2, against the drowned's 1.0, so the llama closes on its target faster.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        // Allies (the owner, same-owner summons) are never picked: m_6779_ and m_7307_ below rule them out.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                entity -> entity instanceof Enemy));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // With the pre-decrement the 1200th counted tick passes 0 to endOfLifetime; a true result
        // ends the tick before followOwner runs.
        if (this.f_19853_.f_46443_ || FamiliarSummonUtils.endOfLifetime(this, --this.lifetimeTicks)) return;
        FamiliarSummonUtils.followOwner(this, this.ownerUUID);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // The helper can veto a target before the inherited check is consulted.
        return FamiliarSummonUtils.mayAttack(this, target) && super.m_6779_(target);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // Only a null answer from isAlly defers to the inherited check; true or false is final.
        Boolean ally = FamiliarSummonUtils.isAlly(this.ownerUUID, entity);
        return ally != null ? ally : super.m_7307_(entity);
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) {
        InteractionResult dismissed = FamiliarSummonUtils.dismissByOwner(this, this.ownerUUID, player,
                this.m_5592_() /* its own death sound */, ParticleTypes.f_123759_, 1.0D, 20, 0.5D, 0.5D, 0.1D);
        // Falls back to the inherited interaction only when the helper returns null.
        return dismissed != null ? dismissed : super.m_7111_(player, hitVector, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Inherited data goes into the tag first; the helper then adds the lifetime and owner to
        // the same tag.
        super.m_7380_(tag);
        FamiliarSummonUtils.saveSummon(tag, this.lifetimeTicks, this.ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Read in the same order as saved: inherited data first, then lifetime, then owner.
        this.lifetimeTicks = FamiliarSummonUtils.loadLifetime(tag, this.lifetimeTicks);
        this.ownerUUID = FamiliarSummonUtils.loadOwner(this, tag, this.ownerUUID);
    }
}
