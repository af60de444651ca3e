/*
 * Keeps a Villager-based merchant alive only until its tick counter f_19797_ reaches the
 * despawnTicks deadline, which the server checks every tick before removing it with particles, a
 * sound and a message to the owner. The owner is matched by comparing a player's m_7755_ name
 * string with ownerName, not by UUID; that player can also dismiss it early by passing the m_6144_
 * check while interacting. Saving stores both the deadline and the current counter, so loading can
 * shift the deadline onto whatever counter value the entity resumes with.
 */
package net.eltario.defaultfamiliarspack.entity.custom.ability;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ForsakenMerchantEntity extends Villager {

    /**
     * Absolute value on the f_19797_ counter rather than a countdown; while it stays 0
     * (setDespawnTicks never called), the first server tick already meets the removal condition.
     */
    private int despawnTicks;
    /**
     * Null means no player matches, so early dismissal is impossible and no vanish message is
     * sent.
     */
    private String ownerName;

    public ForsakenMerchantEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        this.m_21530_();
        this.m_21051_(Attributes.f_22279_).m_22100_(0.0);
        this.m_20331_(true);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Runs after super.m_8099_ so these calls act on the goals Villager registered; the three
        // goals added next use priorities 1 to 3.
        this.f_21345_.m_148096_();
        this.f_21346_.m_148096_();
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0f, 1.0f));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Mob.class, 8.0f, 0.5f));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // ownerName is checked for null first because equals is called on the player's name
        // string, not on ownerName.
        if (player.m_6144_() && this.ownerName != null && player.m_7755_().getString().equals(this.ownerName)) {
            if (!this.f_19853_.f_46443_) {
                if (this.f_19853_ instanceof ServerLevel) {
                    ServerLevel serverLevel = (ServerLevel)this.f_19853_;
                    serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
                }
                this.f_19853_.m_5594_(null, this.m_142538_(), SoundEvents.f_12645_, SoundSource.NEUTRAL, 1.0f, 1.0f);
                player.m_5661_(new TextComponent("The Forsaken Merchant vanishes at your command.").m_130940_(ChatFormatting.DARK_GREEN), true);
                this.m_146870_();
            }
            // Reached on both sides; removal and effects happen only where f_46443_ is false, and
            // the flag is passed to m_19078_ to pick the result.
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    protected boolean m_8028_() {
        return false;
    } 
public float m_6100_() {
    return 0.5f;
}


    /**
     * Returns false without calling super, so Villager's handling of this call is skipped
     * entirely.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void setDespawnTicks(int ticks) {
        this.despawnTicks = ticks;
    }

    public int getDespawnTicks() {
        return this.despawnTicks;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_ && this.f_19797_ >= this.despawnTicks) {
            if (this.f_19853_ instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel)this.f_19853_;
                serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
                this.f_19853_.m_5594_(null, this.m_142538_(), SoundEvents.f_12645_, SoundSource.NEUTRAL, 1.0f, 1.0f);
                if (this.ownerName != null) {
                    // Notify only the first player whose name matches the owner
                    for (Player player : serverLevel.m_6907_()) {
                        if (!player.m_7755_().getString().equals(this.ownerName)) continue;
                        player.m_5661_(new TextComponent("The Forsaken Merchant has vanished.").m_130940_(ChatFormatting.DARK_GREEN), true);
                        break;
                    }
                }
            }
            // Runs even when the level is not a ServerLevel, so removal never depends on the
            // effects above.
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DespawnTicks", this.despawnTicks);
        // Lets loading compute remaining time: DespawnTicks 1200 saved at DespawnAge 1000 leaves
        // 200 ticks; if f_19797_ is 0 on load, 1200 + 0 - 1000 = 200.
        tag.m_128405_("DespawnAge", this.f_19797_);
        if (this.ownerName != null) {
            tag.m_128359_("OwnerName", this.ownerName);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("DespawnTicks")) {
            this.despawnTicks = tag.m_128451_("DespawnTicks");
            // Without DespawnAge the saved deadline is used unchanged as an absolute counter
            // value.
            if (tag.m_128441_("DespawnAge")) {
                // Rebase the absolute deadline onto the restarted tick counter
                this.despawnTicks += this.f_19797_ - tag.m_128451_("DespawnAge");
            }
        } else if (tag.m_128441_("DespawnTime")) {
            // Convert an old wall-clock despawn time into ticks
            long oldDespawnTime = tag.m_128454_("DespawnTime");
            // Divides remaining milliseconds by 50 per tick: 10000 ms ahead gives 200 ticks past
            // the current counter; a time already passed gives a negative offset, so the next tick
            // removes it.
            this.despawnTicks = (int)((oldDespawnTime - System.currentTimeMillis()) / 50L) + this.f_19797_;
        }
        if (tag.m_128441_("OwnerName")) {
            this.ownerName = tag.m_128461_("OwnerName");
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12615_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12646_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12645_;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets f_22279_ to 0.0, matching the base value the constructor also sets to 0.0.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.0)
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22277_, 8.0);
    }
}
