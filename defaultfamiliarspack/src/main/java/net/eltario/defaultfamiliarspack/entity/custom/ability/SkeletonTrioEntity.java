package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.EnumSet;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

public class SkeletonTrioEntity extends TamableAnimal implements RangedAttackMob {
    private static final int LIFETIME_TICKS = 1200; // 60 seconds at 20 TPS
    private int lifetimeTicks = LIFETIME_TICKS;
    private UUID ownerUUID;
    
    // Skeleton properties
    private String role; // "archer" or "guard"
    private final ArcherBowGoal bowGoal = new ArcherBowGoal(this, 1.0D, 20, 15.0F);
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2D, false);
    
    /**
     * Field initializers run only after the superclass constructor returns, so this explicit false
     * clears the flag even if goal registration was entered from within super(). The later call
     * from setRole or the load path then registers the goals for real.
     */
    private boolean hasRegisteredCustomGoals = false;
    
    public SkeletonTrioEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // Make the entity permanent - no auto-despawn
        this.m_21530_();
        // Set zero drop chances to prevent equipment dropping
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 0.0F);
        }
    }
    
    /**
     * Sets the owner of this skeleton and applies FamiliarSummonUtils tagging
     * This ensures proper targeting rules apply
     */
    public void setOwner(Player owner) {
        // owner must be non-null. Set before setRole, which builds the goals from it.
        this.ownerUUID = owner.m_142081_();
        // Use FamiliarSummonUtils for consistent ownership tagging
        FamiliarSummonUtils.tagAsSummonedFamiliar(this, owner);
    }

    @Override
    public UUID m_142504_() {
        // Returns this class's own field, which stays null until setOwner or a load sets it.
        return this.ownerUUID;
    }
    
    /**
     * Sets the role of this skeleton (archer or guard)
     */
    public void setRole(String role) {
        this.role = role;
        this.m_8099_();
    }
    
    /**
     * Creates the default attributes for skeleton entities
     */
    public static AttributeSupplier.Builder createSkeletonTrioAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)  // Extended follow range
                .m_22268_(Attributes.f_22282_, 0.2D);  // Attack knockback
    }
    
    /**
     * Goals are built once, by setRole or the load path, from whatever role and ownerUUID hold at
     * that moment. With a null role no attack goal is added, and with a null owner neither owner
     * target goal is.
     */
    @Override
    protected void m_8099_() {
        // Prevent duplicate goal registration
        if (hasRegisteredCustomGoals) {
            return;
        }
        hasRegisteredCustomGoals = true;
        
        // Clear existing goals only when registering (not overriding)
        this.f_21345_.m_148096_();
        this.f_21346_.m_148096_();
        
        // Core AI goals (shared by all skeletons)
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OwnerFollowGoal(1.2D, 2.0f, 10.0f));
        
        // Add actual AI goals based on role
        if (role != null) {
            if (role.equals("archer")) {
                // Archer-specific goals
                this.f_21345_.m_25352_(2, new ArcherBowGoal(this, 0.8D, 20, 15.0F));
            } else { // guard
                // Guard-specific goals
                this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
            }
        }
        
        this.f_21345_.m_25352_(4, new LimitedWanderGoal(1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Target selectors for enemies
        if (this.ownerUUID != null) {
            // Lower numbers win, so the owner's own fights take precedence over retaliation (2)
            // and the nearest-monster scan (3).
            this.f_21346_.m_25352_(0, new OwnerHurtTargetGoal(this));
            this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        }
        
        // Custom HurtByTargetGoal that ignores tamed entities
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                LivingEntity attacker = f_26135_.m_142581_();
                if (attacker instanceof TamableAnimal tamable && tamable.m_21824_()) {
                    return false; // Don't target tamed entities
                }
                return super.m_8036_();
            }
        }.m_26044_());
        
        // Custom NearestAttackableTargetGoal that ignores tamed entities
        Predicate<LivingEntity> targetPredicate = entity -> {
            // Don't target tamed entities
            if (entity instanceof TamableAnimal tamable && tamable.m_21824_()) {
                return false;
            }
            // Only target monsters
            return entity instanceof Monster && !(entity instanceof Player) && !this.m_7307_(entity);
        };
        
        // Use the target predicate in the goal
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false, targetPredicate));
    }
    
    // Follows the owner when too far away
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
            if (SkeletonTrioEntity.this.ownerUUID == null) {
                return false;
            }
            
            // The owner is looked up by UUID on every check. When the owner is absent from this
            // level, the goal does not start.
            this.owner = SkeletonTrioEntity.this.f_19853_.m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (this.owner == null) {
                return false;
            }
            
            if (this.owner.m_5833_()) {
                return false;
            }
            
            // If a target is within 10 blocks, leave it to the combat goals
            if (SkeletonTrioEntity.this.m_5448_() != null) {
                // Squared distance, so 100 means 10 blocks. A target closer than that keeps the
                // skeleton in combat instead of following.
                if (SkeletonTrioEntity.this.m_20280_(SkeletonTrioEntity.this.m_5448_()) < 100) {
                    return false;
                }
            }
            
            // Start following only if we're too far from owner
            return SkeletonTrioEntity.this.m_20280_(this.owner) >= (double)(startDistance * startDistance);
        }

        @Override
        public boolean m_8045_() {
            // Ends once navigation has nothing more to do, even if the owner is still farther than
            // stopDistance.
            if (SkeletonTrioEntity.this.m_21573_().m_26571_()) {
                return false;
            }
            
            // Keep following until within the stop distance
            if (owner != null && owner.m_6084_()) {
                return SkeletonTrioEntity.this.m_20280_(owner) > (double)(stopDistance * stopDistance);
            }
            
            return false;
        }

        @Override
        public void m_8056_() {
            this.timeToRecalcPath = 0;
            // The water cost saved here is restored in m_8041_. The two must stay paired, or the
            // zero cost set below persists after following ends.
            this.oldWaterCost = SkeletonTrioEntity.this.m_21439_(BlockPathTypes.WATER);
            SkeletonTrioEntity.this.m_21441_(BlockPathTypes.WATER, 0.0F);
        }

        @Override
        public void m_8041_() {
            this.owner = null;
            SkeletonTrioEntity.this.m_21573_().m_26573_();
            SkeletonTrioEntity.this.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
        }

        @Override
        public void m_8037_() {
            if (this.owner == null) {
                return;
            }
            
            SkeletonTrioEntity.this.m_21563_().m_24960_(this.owner, 10.0F, (float)SkeletonTrioEntity.this.m_8132_());
            
            if (--this.timeToRecalcPath <= 0) {
                double distanceToOwner = SkeletonTrioEntity.this.m_20280_(this.owner);
                
                // Adjust path recalculation frequency based on distance
                this.timeToRecalcPath = distanceToOwner > 100.0D ? 5 : 10;
                
                if (!SkeletonTrioEntity.this.m_21573_().m_26572_() || 
                    SkeletonTrioEntity.this.m_21573_().m_26577_()) {
                    SkeletonTrioEntity.this.m_21573_().m_5624_(this.owner, this.speedModifier);
                }
            }
        }
    }
    
    // OwnerHurtTargetGoal - attack what owner attacks
    private class OwnerHurtTargetGoal extends TargetGoal {
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public OwnerHurtTargetGoal(SkeletonTrioEntity skeleton) {
            super(skeleton, false);
        }

        @Override
        public boolean m_8036_() {
            if (SkeletonTrioEntity.this.ownerUUID == null) {
                return false;
            }
            
            Player owner = this.f_26135_.f_19853_
                    .m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (owner == null) {
                return false;
            }
            
            this.ownerLastHurt = owner.m_21214_();
            if (this.ownerLastHurt == null) {
                return false;
            }
            
            // Don't attack players
            if (this.ownerLastHurt instanceof Player) {
                return false;
            }
            
            // Don't attack other familiars owned by the same player
            if (FamiliarSummonUtils.hasFamiliarSummonData(this.ownerLastHurt)) {
                UUID targetOwner = FamiliarSummonUtils.getOwnerUUID(this.ownerLastHurt);
                if (targetOwner != null && targetOwner.equals(ownerUUID)) {
                    return false;
                }
            }
            
            // Only target monsters or what the owner is targeting
            if (!(this.ownerLastHurt instanceof Monster) && owner.m_142581_() != this.ownerLastHurt) {
                return false;
            }
            
            int ownerHurtTimestamp = owner.m_21215_();
            // Compares the owner's timestamp with the one stored at start, so a single hurt event
            // triggers this goal once. The stored value starts at 0.
            return ownerHurtTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.m_148353_());
        }

        @Override
        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurt);
            Player owner = this.f_26135_.f_19853_
                    .m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (owner != null) {
                this.timestamp = owner.m_21215_();
            }
            super.m_8056_();
        }
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // Handle lifetime only on server
        if (!f_19853_.f_46443_) {
            // Despawn after lifetime expires
            if (--this.lifetimeTicks <= 0) {
                this.m_142687_(Entity.RemovalReason.DISCARDED);
                return;
            }
            
            // Equipment check every few ticks after spawn
            if (this.f_19797_ == 1 || this.f_19797_ == 5 || this.f_19797_ == 10 || this.f_19797_ == 20) {
                ItemStack mainHandItem = this.m_6844_(EquipmentSlot.MAINHAND);
                boolean needsEquipment = mainHandItem.m_41619_();
                
                // Also check if they have the right weapon for their role
                if (!needsEquipment && role != null) {
                    if (role.equals("archer") && !mainHandItem.m_150930_(Items.f_42411_)) {
                        needsEquipment = true;
                    } else if (!role.equals("archer") && !mainHandItem.m_150930_(Items.f_42500_)) {
                        needsEquipment = true;
                    }
                }
                
                if (needsEquipment) {
                    System.out.println("Re-equipping skeleton at tick " + this.f_19797_);
                    equipBasedOnRole();
                }
            }
            
            // Backup owner check - teleport if too far
            if (this.ownerUUID != null && this.f_19797_ % 20 == 0) {
                Player owner = this.f_19853_.m_46003_(this.ownerUUID);
                if (owner != null) {
                    double distanceSquared = this.m_20280_(owner);
                    // Teleport if more than 25 blocks away
                    if (distanceSquared > 625.0D) {
                        // Don't teleport if in a vehicle or leashed
                        boolean canTeleport = !this.m_21523_() && !this.m_20159_();
                        
                        if (canTeleport) {
                            // Teleport to near owner
                            this.m_6021_(owner.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D, 
                                        owner.m_20186_(), 
                                        owner.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 4.0D);
                            
                            // Add teleport particles
                            if (this.f_19853_ instanceof ServerLevel) {
                                ((ServerLevel)this.f_19853_).m_8767_(
                                    ParticleTypes.f_123760_,
                                    this.m_20185_(), 
                                    this.m_20186_() + 0.5D, 
                                    this.m_20189_(),
                                    15, 
                                    0.2D, 
                                    0.5D, 
                                    0.2D, 
                                    0.02D
                                );
                            }
                        }
                    }
                    // Walk back toward the owner when idle and more than 5 blocks away
                    else if (distanceSquared > 25.0D && this.m_5448_() == null) {
                        // Only if the current path is finished or stuck
                        if (this.m_21573_().m_26571_() || this.m_21573_().m_26577_()) {
                            this.m_21573_().m_5624_(owner, 1.0D);
                        }
                    }
                }
            }
        }
    }
    
    // Ignore tamed entities that hurt this skeleton
    @Override
    public void m_6703_(LivingEntity target) {
        // A tamed animal is not passed on to super; every other entity is.
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) {
            return;
        }
        super.m_6703_(target);
    }
    
    // Custom LimitedWanderGoal
    private class LimitedWanderGoal extends WaterAvoidingRandomStrollGoal {
        public LimitedWanderGoal(double speedModifier) {
            super(SkeletonTrioEntity.this, speedModifier);
        }
        
        @Override
        public boolean m_8036_() {
            if (SkeletonTrioEntity.this.ownerUUID == null) {
                return false;
            }
            
            Player owner = SkeletonTrioEntity.this.f_19853_.m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (owner == null) {
                return false;
            }
            
            // Only wander if no target and not too far from owner
            return SkeletonTrioEntity.this.m_5448_() == null && 
                   SkeletonTrioEntity.this.m_20280_(owner) < 25.0D &&
                   super.m_8036_();
        }
    }
    
    // Custom bow attack goal for skeleton
    private class ArcherBowGoal extends Goal {
        private final SkeletonTrioEntity skeleton;
        private final double speedModifier;
        private final int attackInterval;
        private final float attackRadius;
        private int attackTime = -1;
        private int seeTime;
        private boolean strafingClockwise;
        private int strafingTime = -1;

        public ArcherBowGoal(SkeletonTrioEntity skeleton, double speedModifier, int attackIntervalIn, float maxDistance) {
            this.skeleton = skeleton;
            this.speedModifier = speedModifier;
            this.attackInterval = attackIntervalIn;
            this.attackRadius = maxDistance;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return this.skeleton.m_5448_() != null && isHoldingBow();
        }

        @Override
        public boolean m_8045_() {
            // Holding a bow is required both to start and to continue, so dropping it ends the
            // goal even mid-path.
            return (this.m_8036_() || !this.skeleton.m_21573_().m_26571_()) && isHoldingBow();
        }

        private boolean isHoldingBow() {
            return this.skeleton.m_21205_().m_41720_() instanceof BowItem;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            this.skeleton.m_21561_(true); // Make skeleton aggressive
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            this.skeleton.m_21561_(false);
            this.seeTime = 0;
            this.attackTime = -1;
            this.skeleton.m_5810_(); // Stop using item
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.skeleton.m_5448_();
            if (target == null) return;

            // A target this skeleton may no longer attack is cleared here rather than left for the
            // target goals.
            if (!this.skeleton.m_6779_(target)) {
                this.skeleton.m_6710_((LivingEntity)null);
                return;
            }

            double distanceSq = this.skeleton.m_20280_(target);
            boolean canSee = this.skeleton.m_21574_().m_148306_(target);

            // Resets the counter when visibility flips, so it counts consecutive ticks of sight
            // (positive) or of no sight (negative). Regaining sight sets it to 1 and the increment
            // below makes 2, so the attack gate at 5 opens on the fourth visible tick.
            if (canSee != this.seeTime > 0) {
                this.seeTime = canSee ? 1 : 0;
            }

            if (canSee) {
                this.seeTime++;
            } else {
                this.seeTime--;
            }

            // Look at the target
            if (canSee) {
                this.skeleton.m_21563_().m_24960_(target, 30.0F, 30.0F);
                this.skeleton.f_20883_ = this.skeleton.m_146908_();
                this.skeleton.f_20885_ = this.skeleton.m_146908_();
                
                // Manually update look direction
                double dx = target.m_20185_() - this.skeleton.m_20185_();
                double dz = target.m_20189_() - this.skeleton.m_20189_();
                double dy = target.m_20227_(0.5D) - this.skeleton.m_20227_(0.5D);
                double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                // Yaw is the atan2 angle on the x/z plane shifted by -90 degrees: a target
                // straight along +z gives 90 - 90 = 0, and one along +x gives -90. Pitch is
                // negated, so a target one block up and one block across gives -45.
                float yaw = (float)(Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                float pitch = (float)(-(Math.atan2(dy, horizontalDistance) * (180.0D / Math.PI)));
                this.skeleton.m_146922_(yaw);
                this.skeleton.m_146926_(pitch);
            }

            // Movement logic - if too close, back up
            if (distanceSq < 36.0D && canSee) { // 6 blocks
                // Back away from target
                Vec3 retreatVec = skeleton.m_20182_().m_82546_(target.m_20182_()).m_82541_();
                skeleton.m_21573_().m_26573_();
                skeleton.m_21573_().m_26519_(
                    skeleton.m_20185_() + retreatVec.f_82479_ * 4, 
                    skeleton.m_20186_(), 
                    skeleton.m_20189_() + retreatVec.f_82481_ * 4, 
                    1.0D);
            } else if (distanceSq > 225.0D && canSee) { // 15 blocks
                // Too far, move closer
                if (this.skeleton.f_19797_ % 10 == 0) { // Don't spam pathfinding
                    if (!this.skeleton.m_21573_().m_26572_() || this.skeleton.m_21573_().m_26577_()) {
                        this.skeleton.m_21573_().m_26519_(
                            target.m_20185_() + (this.skeleton.m_21187_().nextDouble() - 0.5D) * 8.0D,
                            target.m_20186_(),
                            target.m_20189_() + (this.skeleton.m_21187_().nextDouble() - 0.5D) * 8.0D,
                            this.speedModifier);
                    }
                }
            } else if (canSee) {
                // Good distance, stop moving
                this.skeleton.m_21573_().m_26573_();
            }

            // Attack logic
            if (canSee && this.seeTime >= 5) {
                // With attackInterval 20, the draw starts when attackTime is at or below zero, and
                // the shot fires 12 ticks later once it falls below 10. Release stops the draw, so
                // the counter then runs 20 more ticks down to zero before the next draw: about 33
                // ticks per shot under continuous sight.
                if (this.attackTime <= 0) {
                    this.attackTime = this.attackInterval;
                    // Start drawing the bow
                    if (this.skeleton.m_21205_().m_41720_() instanceof BowItem) {
                        this.skeleton.m_6672_(InteractionHand.MAIN_HAND);
                    }
                } else if (this.attackTime < this.attackInterval / 2 && this.skeleton.m_6117_()) {
                    // Keep looking at target while charging
                    if (canSee) {
                        double dx = target.m_20185_() - this.skeleton.m_20185_();
                        double dz = target.m_20189_() - this.skeleton.m_20189_();
                        double dy = target.m_20227_(0.5D) - this.skeleton.m_20227_(0.5D);
                        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                        float yaw = (float)(Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                        float pitch = (float)(-(Math.atan2(dy, horizontalDistance) * (180.0D / Math.PI)));
                        this.skeleton.m_146922_(yaw);
                        this.skeleton.m_146926_(pitch);
                        this.skeleton.f_20883_ = this.skeleton.m_146908_();
                        this.skeleton.f_20885_ = this.skeleton.m_146908_();
                    }
                    
                    // Release the arrow
                    this.skeleton.m_5810_();
                    this.skeleton.m_6504_(target, 0.5F);
                    this.attackTime = this.attackInterval;
                } else {
                    this.attackTime--;
                }
            } else if (this.skeleton.m_6117_()) {
                // Stop using bow if we shouldn't
                this.skeleton.m_5810_();
            }
        }
    }
    
    // Override to handle custom NBT save
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        
        tag.m_128405_("LifetimeTicks", this.lifetimeTicks);
        
        if (this.ownerUUID != null) {
            tag.m_128362_("OwnerUUID", this.ownerUUID);
        }
        
        if (this.role != null) {
            tag.m_128359_("Role", this.role);
        }
    }
    
    // Implement RangedAttackMob interface method
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Only archers fire arrows
        if (this.role != null && this.role.equals("archer")) {
            // Create bow stack if we don't have one
            ItemStack bow = this.m_6844_(EquipmentSlot.MAINHAND);
            // A shot with no bow in hand equips a freshly made bow with random level-30
            // enchantments, and this arrow uses that bow's enchantments.
            if (!(bow.m_41720_() instanceof BowItem)) {
                bow = new ItemStack(Items.f_42411_);
                // Add random enchantments
                bow = EnchantmentHelper.m_44877_(this.f_19796_, bow, 30, true);
                this.m_8061_(EquipmentSlot.MAINHAND, bow);
            }
            
            ItemStack arrowStack = new ItemStack(Items.f_42412_);
            AbstractArrow arrow = ProjectileUtil.m_37300_(this, arrowStack, distanceFactor);
            
            // Apply enchantments from bow
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, bow);
            if (powerLevel > 0) {
                // Adds 0.5 per power level plus 0.5 to the arrow's base damage; for example, level
                // 3 gives +2.0.
                arrow.m_36781_(arrow.m_36789_() + (double)powerLevel * 0.5D + 0.5D);
            }
            
            int knockbackLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, bow);
            if (knockbackLevel > 0) {
                arrow.m_36735_(knockbackLevel);
            }
            
            double dx = target.m_20185_() - this.m_20185_();
            double dy = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            double dh = Math.sqrt(dx * dx + dz * dz);
            
            // The aim is raised by 0.15 per block of horizontal distance, so a target 10 blocks
            // away is aimed 1.5 higher. The spread is 4 minus the level's difficulty value, so
            // shots tighten as that value rises.
            arrow.m_6686_(dx, dy + dh * (double)0.15F, dz, 1.6F, (float)(4 - this.f_19853_.m_46791_().m_19028_() * 1));
            // Pitch is 1 divided by a value from 0.8 to 1.2, so roughly 0.83 to 1.25.
            this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
            this.f_19853_.m_7967_(arrow);
        }
    }
    
    // Override to handle custom NBT load
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        
        if (tag.m_128441_("LifetimeTicks")) {
            this.lifetimeTicks = tag.m_128451_("LifetimeTicks");
        }
        
        if (tag.m_128403_("OwnerUUID")) {
            this.ownerUUID = tag.m_128342_("OwnerUUID");
            if (this.ownerUUID != null) {
                // Set up FamiliarSummonData for proper recognition
                CompoundTag data = new CompoundTag();
                data.m_128362_("ownerUUID", this.ownerUUID);
                this.getPersistentData().m_128365_("familiarSummonData", data);
            }
        }
        
        if (tag.m_128441_("Role")) {
            this.role = tag.m_128461_("Role");

            if (!this.f_19853_.m_5776_()) {
                System.out.println("Loaded skeleton with role: " + this.role);
            }
        }
        
        // Register goals if not already done (for entities loaded from save)
        if (!this.f_19853_.m_5776_()) {
            // Must stay after Role and OwnerUUID are read above, because goal registration takes
            // both from the fields at this point.
            this.m_8099_();
            // Schedule equipment to be applied
            this.f_19853_.m_142572_().m_6937_(
                new TickTask(0, () -> this.equipBasedOnRole())
            );
        }
    }
    
    @Override
    protected void m_6851_(DifficultyInstance difficulty) {
        // Equipment is handled in equipBasedOnRole
        if (this.role != null) {
            // Equips only when a role is already set. m_6850_ below stays empty, so this is the
            // only equipment step at this stage.
            equipBasedOnRole();
        }
    }
    
    @Override
    protected void m_6850_(DifficultyInstance pDifficulty) {
        // Don't handle equipment here
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        SpawnGroupData data = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        if (!this.f_19853_.m_5776_()) {
            this.equipBasedOnRole();
        }
        return data;
    }
    
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null; // Skeletons can't breed
    }
    
    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) {
        // Only a sneaking owner dismisses; every other interaction falls through to super.
        if (player.m_6144_() && this.ownerUUID != null && this.ownerUUID.equals(player.m_142081_())) {
            if (!this.f_19853_.m_5776_()) {
                // Dismiss sound
                this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 
                    SoundEvents.f_12424_, SoundSource.NEUTRAL, 1.0F, 1.2F);
                
                // Dismiss particles
                ((ServerLevel)this.f_19853_).m_8767_(
                    ParticleTypes.f_123759_,
                    this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    10, 0.2D, 0.5D, 0.2D, 0.02D
                );
                
                player.m_5661_(new TextComponent("Dismissed " + this.m_7770_().getString() + "!"), true);
                this.m_146870_();
            }
            return InteractionResult.m_19078_(this.f_19853_.m_5776_());
        }
        return super.m_7111_(player, hitVector, hand);
    }
    
    @Override
    public boolean m_7327_(Entity target) {
        // Archers NEVER do melee - they only use bows
        if (this.role != null && this.role.equals("archer")) {
            // Returns before super, so an archer never lands a melee hit through this method,
            // whatever goal is active.
            return false; // Block ALL melee attacks from archers
        }
        
        if (!this.f_19853_.m_5776_() && this.role != null && this.role.equals("guard")) {
            System.out.println("Guard " + this.m_7770_().getString() + " attempting melee attack!");
        }
        
        return super.m_7327_(target);
    }
    
    /**
     * Enhanced equipment handling with error checking
     */
    public void equipBasedOnRole() {
        if (this.role == null) return;
        
        // Only the slot clearing and the scheduling happen inside this try. The task body runs on
        // a later server tick, so exceptions thrown inside it are not caught here.
        try {
            // Clear all equipment first
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                this.m_8061_(slot, ItemStack.f_41583_);
            }
            
            // Schedule equipment to be applied
            if (!this.f_19853_.m_5776_()) {
                // This is reached from spawn setup, m_6851_, load, onAddedToWorld and the
                // tick-time check, so it can be queued several times. Each call empties every slot
                // at once and each task rebuilds the same kit, so repeats end in the same state.
                this.f_19853_.m_142572_().m_6937_(
                    new TickTask(1, () -> {
                        // role is read again when the task runs, not when it was queued.
                        if (this.role.equals("archer")) {
                            // Give archer a bow with Punch
                            ItemStack bow = new ItemStack(Items.f_42411_);
                            bow.m_41663_(Enchantments.f_44989_, 1);
                            this.m_8061_(EquipmentSlot.MAINHAND, bow);
                            // Also give them arrows in offhand
                            this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42412_, 64));
                        } else {
                            // Give guard a bone with Knockback
                            ItemStack bone = new ItemStack(Items.f_42500_);
                            bone.m_41663_(Enchantments.f_44980_, 1);
                            this.m_8061_(EquipmentSlot.MAINHAND, bone);
                        }
                        
                        // Give helmet
                        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42678_));
                        
                        // Force equipment sync
                        this.m_8061_(EquipmentSlot.MAINHAND, this.m_6844_(EquipmentSlot.MAINHAND));
                        
                        System.out.println("Equipped " + role + " skeleton with " + 
                            this.m_6844_(EquipmentSlot.MAINHAND).m_41720_().getRegistryName());
                        
                        // Prevent equipment drops
                        for (EquipmentSlot slot : EquipmentSlot.values()) {
                            this.m_21409_(slot, 0.0F);
                        }
                    })
                );
            }
        } catch (Exception e) {
            System.err.println("Error equipping skeleton: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Override m_21468_ to prevent equipment drops
     */
    @Override
    public void m_21468_(EquipmentSlot pSlot, ItemStack pStack) {
        // Set the equipment without considering it a drop
        this.m_8061_(pSlot, pStack);
        // Every slot set through here also gets a zero drop chance.
        this.m_21409_(pSlot, 0.0F); // Ensure 0% drop chance
    }
    
    // OwnerHurtByTargetGoal - attack what attacks the owner
    private class OwnerHurtByTargetGoal extends TargetGoal {
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public OwnerHurtByTargetGoal(SkeletonTrioEntity skeleton) {
            super(skeleton, false);
        }

        @Override
        public boolean m_8036_() {
            if (SkeletonTrioEntity.this.ownerUUID == null) {
                return false;
            }
            
            Player owner = this.f_26135_.f_19853_
                    .m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (owner == null) {
                return false;
            }
            
            this.ownerLastHurtBy = owner.m_142581_();
            if (this.ownerLastHurtBy == null) {
                return false;
            }
            
            // Don't attack other familiars owned by the same player
            if (FamiliarSummonUtils.hasFamiliarSummonData(this.ownerLastHurtBy)) {
                UUID targetOwner = FamiliarSummonUtils.getOwnerUUID(this.ownerLastHurtBy);
                if (targetOwner != null && targetOwner.equals(ownerUUID)) {
                    return false;
                }
            }
            
            int ownerHurtByTimestamp = owner.m_21213_();
            // Same one-shot timestamp rule as OwnerHurtTargetGoal, but with no player or monster
            // filter here.
            return ownerHurtByTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_);
        }

        @Override
        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            Player owner = this.f_26135_.f_19853_
                    .m_46003_(SkeletonTrioEntity.this.ownerUUID);
            if (owner != null) {
                this.timestamp = owner.m_21213_();
            }
            super.m_8056_();
        }
    }
    
    // Additional hook for when the entity is added to the world
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!this.f_19853_.m_5776_()) {
            // Schedule equipment to be applied
            this.f_19853_.m_142572_().m_6937_(
                new TickTask(10, () -> {
                    this.equipBasedOnRole();
                })
            );
        }
    }
    
    // Override m_7307_ to prevent attacking owner and other skeletons
    @Override
    public boolean m_7307_(Entity entity) {
        // Don't attack players who are the owner
        if (entity instanceof Player player) {
            if (this.ownerUUID != null && player.m_142081_().equals(this.ownerUUID)) {
                return true; // Treat as ally
            }
        }
        
        // Don't attack other skeleton trios from same owner
        if (entity instanceof SkeletonTrioEntity otherSkeleton) {
            // Skeleton trios with the same owner are allies. If either owner is null, the check
            // falls through to the familiar-data test below.
            if (this.ownerUUID != null && otherSkeleton.ownerUUID != null) {
                return this.ownerUUID.equals(otherSkeleton.ownerUUID);
            }
        }
        
        // Don't attack other familiars with owner data
        if (entity instanceof LivingEntity living && 
            FamiliarSummonUtils.hasFamiliarSummonData(living)) {
            UUID otherOwner = FamiliarSummonUtils.getOwnerUUID(living);
            return this.ownerUUID != null && otherOwner != null && this.ownerUUID.equals(otherOwner);
        }
        
        return super.m_7307_(entity);
    }
    
    /**
     * Override target selection to prevent attacking tamed entities
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        // Don't target players
        if (target instanceof Player) {
            return false;
        }
        
        // Don't target other tamed entities
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) {
            return false;
        }
        
        // Don't target other familiars owned by same player
        if (FamiliarSummonUtils.hasFamiliarSummonData(target)) {
            UUID targetOwner = FamiliarSummonUtils.getOwnerUUID(target);
            // With a null ownerUUID this never matches, so ownerless skeletons do not exclude
            // familiars on this basis.
            if (targetOwner != null && targetOwner.equals(this.ownerUUID)) {
                return false;
            }
        }
        
        // Never target other skeleton trios
        if (target instanceof SkeletonTrioEntity) {
            return false;
        }
        
        return super.m_6779_(target);
    }
}
