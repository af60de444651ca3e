/*
 * A temporary golem bound to one player by UUID. Its goal registration swaps in owner-following,
 * limited wandering and enemy-only targeting, while m_8119_ counts down its lifetime on the server
 * and pulls it back beside the owner when it strays beyond 25 blocks. Owner and remaining lifetime
 * pass through the NBT save and load methods, and loading copies the owner into persistent
 * familiarSummonData and reruns goal registration. m_7307_, m_6779_ and both target goals apply
 * overlapping filters against the owner, tamed animals and summons tagged with the same owner.
 */
package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.EnumSet;
import java.util.UUID;
import java.util.function.Predicate;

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
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

public class IronGolemSummonEntity extends IronGolem {
    /**
     * Start value for lifetimeTicks; m_8119_ subtracts one per server-side call, so a fresh summon
     * is discarded on its 1200th call unless a loaded value replaces it.
     */
    private static final int LIFETIME_TICKS = 1200;

    private int lifetimeTicks = LIFETIME_TICKS;
    /**
     * Null until setOwner or a load sets it; while null, both movement goals refuse to start,
     * teleporting is skipped and the owner branches of m_7307_ never match.
     */
    private UUID ownerUUID;
    /**
     * Makes repeat calls of m_8099_ no-ops, which matters because m_7378_ calls it again after a
     * load.
     */
    private boolean hasRegisteredCustomGoals = false;

    public IronGolemSummonEntity(EntityType<? extends IronGolem> entityType, Level level) {
        super(entityType, level);
        this.m_21530_();
    }

    public void setOwner(Player owner) {
        // Only the UUID is kept, so every use looks the owner up in the level again and copes with
        // the owner being absent.
        this.ownerUUID = owner.m_142081_();
        FamiliarSummonUtils.tagAsSummonedFamiliar(this, owner);
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    @Override
    protected void m_8099_() {
        // Repeat calls stop here, so reloading never stacks a second copy of each goal.
        if (hasRegisteredCustomGoals) {
            return;
        }
        hasRegisteredCustomGoals = true;

        this.f_21345_.m_148096_();
        this.f_21346_.m_148096_();

        // Lower numbers win, so following the owner outranks melee: a golem 10 or more blocks from
        // its owner breaks off to follow unless OwnerFollowGoal declines because its target is
        // within 10 blocks.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OwnerFollowGoal(1.0D, 3.0F, 10.0F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new LimitedWanderGoal(0.6D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                // TamableAnimal attackers with m_21824_ true, and anyone m_7307_ counts as an
                // ally, are never taken as retaliation targets, so a hit from a friend starts no
                // fight.
                LivingEntity attacker = this.f_26135_.m_142581_();
                if (attacker == null) return false;
                if (attacker instanceof TamableAnimal tamable && tamable.m_21824_()) {
                    return false;
                }
                if (IronGolemSummonEntity.this.m_7307_(attacker)) {
                    return false;
                }
                return super.m_8036_();
            }
        });

        // Only Enemy instances pass, but the earlier checks run first, so for example a hostile
        // summon of the same owner is still skipped because m_7307_ calls it an ally.
        Predicate<LivingEntity> targetPredicate = entity -> {
            if (entity == null) return false;
            if (entity instanceof TamableAnimal && ((TamableAnimal) entity).m_21824_()) {
                return false;
            }
            if (entity instanceof Player) {
                return false;
            }
            if (m_7307_(entity)) {
                return false;
            }
            return entity instanceof Enemy;
        };
        // The 10 sets how often the scan runs at random and true requires line of sight;
        // reachability is not required.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                targetPredicate
        ));
    }


    /**
     * Claims MOVE and LOOK while running: it starts once the owner is startDistance or more away
     * and runs until within stopDistance or the path is done.
     */
    private class OwnerFollowGoal extends Goal {
        private final double speedModifier;
        private final float stopDistance;
        private final float startDistance;
        private Player owner;
        private int timeToRecalcPath;
        private float oldWaterCost;

        public OwnerFollowGoal(double speedModifier, float stopDistance, float startDistance) {
            this.speedModifier = speedModifier;
            this.stopDistance = stopDistance;
            this.startDistance = startDistance;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (ownerUUID == null) return false;
            // Resolved by UUID on every check, so an owner missing from this level gives null and
            // the goal does not start.
            owner = f_19853_.m_46003_(ownerUUID);
            if (owner == null) return false;
            if (owner.m_5833_()) return false;

            // Don't follow if currently fighting
            if (m_5448_() != null && m_20280_(m_5448_()) < 100.0D) {
                // 100 is a squared distance: a target closer than 10 blocks keeps the golem
                // fighting instead of walking off.
                return false;
            }

            // Distances are compared squared; with startDistance 10 the squared distance must
            // reach 100, i.e. 10 blocks.
            return m_20280_(owner) >= startDistance * startDistance;
        }

        @Override
        public boolean m_8045_() {
            if (m_21573_().m_26571_()) {
                return false;
            }
            if (owner == null || !owner.m_6084_()) {
                return false;
            }
            // With stopDistance 3 the goal keeps running until the squared distance falls to 9 or
            // less.
            return m_20280_(owner) > stopDistance * stopDistance;
        }

        @Override
        public void m_8056_() {
            timeToRecalcPath = 0;
            // The current water cost is saved so m_8041_ can put it back when the goal ends.
            oldWaterCost = m_21439_(BlockPathTypes.WATER);
        }

        @Override
        public void m_8041_() {
            owner = null;
            m_21573_().m_26573_();
            m_21441_(BlockPathTypes.WATER, oldWaterCost);
        }

        @Override
        public void m_8037_() {
            if (owner == null) return;

            m_21563_().m_24960_(owner, 10.0F, m_8132_());

            // The path is refreshed every 10 calls, or every 5 while the owner is beyond 10 blocks
            // (squared 100), so a distant owner is tracked more closely.
            if (--timeToRecalcPath <= 0) {
                double distSq = m_20280_(owner);
                timeToRecalcPath = distSq > 100.0D ? 5 : 10;

                if (!m_21573_().m_26572_() || m_21573_().m_26577_()) {
                    m_21573_().m_5624_(owner, speedModifier);
                }
            }
        }
    }

    /**
     * Wandering is allowed only within 8 blocks (squared 64) of an owner found in the level and
     * only with no current target, so the golem stays near while idle.
     */
    private class LimitedWanderGoal extends WaterAvoidingRandomStrollGoal {

        public LimitedWanderGoal(double speedModifier) {
            super(IronGolemSummonEntity.this, speedModifier);
        }

        @Override
        public boolean m_8036_() {
            if (ownerUUID == null) return false;

            Player owner = f_19853_.m_46003_(ownerUUID);
            if (owner == null) return false;

            return m_5448_() == null && m_20280_(owner) < 64.0D && super.m_8036_();
        }
    }


    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player) {
            return false;
        }
        if (target instanceof TamableAnimal && ((TamableAnimal) target).m_21824_()) {
            return false;
        }
        // Summons tagged with this golem's owner are spared; one whose owner UUID is null falls
        // through to the later checks.
        if (FamiliarSummonUtils.hasFamiliarSummonData(target)) {
            UUID targetOwner = FamiliarSummonUtils.getOwnerUUID(target);
            if (targetOwner != null && targetOwner.equals(ownerUUID)) {
                return false;
            }
        }
        // Creepers are refused outright, whatever the inherited check would say.
        if (target instanceof Creeper) {
            return false;
        }
        return super.m_6779_(target);
    }

    @Override
    public void m_6703_(LivingEntity target) {
        // A tamed target is dropped silently, leaving the current target unchanged.
        if (target instanceof TamableAnimal && ((TamableAnimal) target).m_21824_()) {
            return;
        }
        super.m_6703_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Lifetime and teleport logic run only when the level's client flag is false; a client
        // copy just runs the inherited tick.
        if (!f_19853_.f_46443_) {
            if (--lifetimeTicks <= 0) {
                // Reaching zero removes the golem and returns before the teleport check can move
                // it.
                m_142687_(Entity.RemovalReason.DISCARDED);
                return;
            }

            // Teleport if too far from owner (but not if leashed or riding)
            if (ownerUUID != null && f_19797_ % 20 == 0) {
                // Reached only when f_19797_ is a multiple of 20, which limits owner lookups to
                // one in twenty calls.
                Player owner = f_19853_.m_46003_(ownerUUID);
                if (owner != null) {
                    double distSq = m_20280_(owner);
                    // 625 is 25 squared, so a jump happens only beyond 25 blocks, and only when
                    // the two checks below are both false.
                    if (distSq > 25.0D * 25.0D) {
                        boolean canTeleport = !m_21523_() && !m_20159_();
                        if (canTeleport) {
                            // Offsets fall in [-2, 2) on x and z around the owner, at the owner's
                            // own height; a nextDouble of 0.75 gives (0.25) × 4 = +1.0.
                            double x = owner.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D;
                            double z = owner.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D;
                            double y = owner.m_20186_();
                            m_6021_(x, y, z);

                            if (f_19853_ instanceof ServerLevel) {
                                ((ServerLevel) f_19853_).m_8767_(
                                        ParticleTypes.f_123797_,
                                        m_20185_(), m_20186_() + 0.5D, m_20189_(),
                                        15, 0.2D, 0.5D, 0.2D, 0.02D
                                );
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Remaining lifetime is saved so a reloaded golem resumes its countdown instead of
        // restarting at 1200.
        compound.m_128405_("LifetimeTicks", lifetimeTicks);
        if (ownerUUID != null) {
            compound.m_128362_("OwnerUUID", ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key keeps the current value, so a tag without LifetimeTicks leaves the full
        // 1200.
        if (compound.m_128441_("LifetimeTicks")) {
            lifetimeTicks = compound.m_128451_("LifetimeTicks");
        }
        if (compound.m_128403_("OwnerUUID")) {
            ownerUUID = compound.m_128342_("OwnerUUID");
            if (ownerUUID != null) {
                // Rebuilds familiarSummonData with the owner under ownerUUID, so checks reading
                // that tag see this golem's owner after a load.
                CompoundTag data = new CompoundTag();
                data.m_128362_("ownerUUID", ownerUUID);
                this.getPersistentData().m_128365_("familiarSummonData", data);
            }
        }
        // Re-register goals after loading data from world
        if (!f_19853_.m_5776_()) {
            // Registration reruns after the owner is restored; the guard flag makes it a no-op if
            // the goals were already built.
            m_8099_();
        }
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) {
        // Only the owner, with m_6144_ true, dismisses the golem; any other interaction falls
        // through to the inherited handler.
        if (player.m_6144_() && ownerUUID != null && ownerUUID.equals(player.m_142081_())) {
            if (!f_19853_.m_5776_()) {
                f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        SoundEvents.f_12059_, SoundSource.NEUTRAL, 1.0F, 1.2F);

                ((ServerLevel) f_19853_).m_8767_(
                        ParticleTypes.f_123797_,
                        m_20185_(), m_20186_() + 1.0D, m_20189_(),
                        20, 0.5D, 0.5D, 0.5D, 0.1D
                );

                player.m_5661_(
                        new TextComponent("Dismissed your Iron Protector!"),
                        true
                );

                this.m_146870_();
            }
            // Both sides return a result derived from the client flag, so the owner's interaction
            // counts as handled on each side.
            return InteractionResult.m_19078_(f_19853_.m_5776_());
        }

        return super.m_7111_(player, hitVector, hand);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) return false;

        // If it's the owner themselves
        if (entity instanceof Player player) {
            if (ownerUUID != null && player.m_142081_().equals(ownerUUID)) {
                return true;
            }
        }

        // Check if the entity is another familiar summon owned by the same player
        if (entity instanceof LivingEntity living) {
            if (FamiliarSummonUtils.hasFamiliarSummonData(living)) {
                UUID otherOwner = FamiliarSummonUtils.getOwnerUUID(living);
                // A tagged summon's answer is final: matching owners give true, anything else
                // false, without consulting the inherited check.
                return ownerUUID != null && otherOwner != null && ownerUUID.equals(otherOwner);
            }
        }

        return super.m_7307_(entity);
    }
}
