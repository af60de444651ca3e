package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

/**
 * GhastTurretEntity is a stationary ghast that hovers in place and fires at enemies.
 * Gives off a particle trail and looks around but remains stationary.
 */
public class GhastTurretEntity extends Ghast {
    /**
     * 1200 ticks at 20 ticks per second is 60 seconds. The remaining count is saved as
     * "LifetimeTicks", so a reload resumes the remaining time rather than restarting.
     */
    private static final int LIFETIME_TICKS = 1200; // 60 seconds lifetime in ticks
    private int lifetimeTicks = LIFETIME_TICKS;
    private UUID ownerUUID;
    private boolean isStationary = true;
    private Vec3 hoverPosition; 

    // Tracking variables
    private int attackCooldown = 0;
    /**
     * The cooldown is set to 40 + nextInt(10), so shots come 40 to 49 passes apart.
     */
    private static final int MIN_ATTACK_COOLDOWN = 40; // 2 seconds
    /**
     * Range checks compare against 16 * 16 = 256. The box search can return monsters farther than
     * 16 in a diagonal, but such a target is cleared on the next pass.
     */
    private static final int MAX_ATTACK_RANGE = 16;

    private LivingEntity currentTarget;
    private int lookTime = 0;

    private int chargingVisualTicks = 0; 
    
    public GhastTurretEntity(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
        this.m_21557_(false); 
        this.m_21530_();
        this.f_21364_ = 0; 
    }

    public void setOwner(Player player) {
        this.ownerUUID = player.m_142081_();
        FamiliarSummonUtils.tagAsSummonedFamiliar(this, player);
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setHoverPosition(Vec3 position) {
        this.hoverPosition = position;
    }

    /**
     * No goals are added back. Targeting, looking and hovering are driven only by the handlers
     * called from m_8119_.
     */
    protected void m_8099_() {
        this.f_21345_.m_148096_();
            this.f_21346_.m_148096_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (!this.f_19853_.f_46443_) {
            // Pre-decrement means a fresh turret is removed on its 1200th server pass. A loaded
            // value of 0 or less removes it on the first pass.
            if (--this.lifetimeTicks <= 0) {
                this.m_142687_(Entity.RemovalReason.DISCARDED);
                return;
            }
            
            // Attack cooldown management
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }
            
            // Handle attack charging visual
            if (this.chargingVisualTicks > 0) {
                this.chargingVisualTicks--;
                this.m_32758_(true); // Set charging state for visuals
                
                if (this.chargingVisualTicks <= 0) {
                    this.m_32758_(false); // Reset charging state
                }
            }
            
            // Handle stationary behavior
            this.handleHovering();
            
            // Find and track targets but don't move
            this.handleTargeting();
            
            // Maintain ambient particle effect
            if (this.f_19796_.nextInt(10) == 0) {
                ((ServerLevel)this.f_19853_).m_8767_(
                    ParticleTypes.f_123762_,
                    this.m_20185_() + (this.f_19796_.nextDouble() - 0.5) * 0.5,
                    this.m_20186_() + (this.f_19796_.nextDouble() - 0.5) * 0.5,
                    this.m_20189_() + (this.f_19796_.nextDouble() - 0.5) * 0.5,
                    1, 0, 0, 0, 0
                );
            }
            
            // Random looking around when not targeting
            this.handleRandomLooking();
        }
    }
    
    /**
     * Handles the hovering behavior - the turret stays in place at the hover position.
     */
    private void handleHovering() {
        // Skip if no hover position set
        if (this.hoverPosition == null) {
            // With no hover position, for example after a load missing any Hover key, no pull or
            // damping is applied.
            return;
        }
        
        // Move back to hover position if drifted away
        double dx = this.hoverPosition.f_82479_ - this.m_20185_();
        double dy = this.hoverPosition.f_82480_ - this.m_20186_();
        double dz = this.hoverPosition.f_82481_ - this.m_20189_();
        double distanceSq = dx * dx + dy * dy + dz * dz;
        
        // If far from hover position, move back toward it
        if (distanceSq > 1.0) {
            // Apply a gentle push back toward the hover position
            double speed = 0.05; // Keep speed low for smooth movement
            this.m_20256_(this.m_20184_().m_82520_(dx * speed, dy * speed, dz * speed));
        } else {
            // When close to hover position, just apply slight damping to prevent drifting
            this.m_20256_(this.m_20184_().m_82490_(0.7)); // Very strong damping when close
        }
        
        // Add a tiny bit of random movement to keep it looking realistic
        if (this.f_19797_ % 20 == 0) { // Very infrequent tiny adjustments
            this.m_20256_(this.m_20184_().m_82520_(
                (this.f_19796_.nextDouble() - 0.5) * 0.05,
                (this.f_19796_.nextDouble() - 0.5) * 0.05,
                (this.f_19796_.nextDouble() - 0.5) * 0.05
            ));
        }
    }
    
    /**
     * Handles targeting and firing at enemies.
     */
    private void handleTargeting() {
        // Clear invalid targets
        if (this.currentTarget != null && 
                (!this.currentTarget.m_6084_() || 
                 this.m_20280_(this.currentTarget) > MAX_ATTACK_RANGE * MAX_ATTACK_RANGE)) {
            this.currentTarget = null;
        }
        
        // Look for targets if none currently tracked
        if (this.currentTarget == null && this.f_19797_ % 10 == 0) {
            List<Monster> monsters = this.f_19853_.m_6443_(
                    Monster.class, 
                    this.m_142469_().m_82400_(MAX_ATTACK_RANGE),
                    (monster) -> this.m_6779_(monster));
            
            if (!monsters.isEmpty()) {
                // Find closest monster
                Monster closestMonster = null;
                double closestDistance = Double.MAX_VALUE;
                
                for (Monster monster : monsters) {
                    double distance = this.m_20280_(monster);
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestMonster = monster;
                    }
                }
                
                if (closestMonster != null) {
                    this.currentTarget = closestMonster;
                }
            }
        }
        
        // Look at and potentially attack current target
        if (this.currentTarget != null) {
            // Look at target
            this.lookAtTarget(this.currentTarget);
            
            // Attack if visible and off cooldown
            if (this.attackCooldown <= 0 && this.m_142582_(this.currentTarget)) {
                // Charge visual then fire
                this.m_32758_(true); // Set charging state for visuals
                // The visual lasts 20 passes and is counted down in m_8119_.
                this.chargingVisualTicks = 20; // Visual charging for 1 second
                
                // The aim runs from the turret's midheight to the target's midheight, and the
                // fireball is placed at the turret's midheight, so the two match.
                double dx = this.currentTarget.m_20185_() - this.m_20185_();
                double dy = this.currentTarget.m_20227_(0.5) - this.m_20227_(0.5);
                double dz = this.currentTarget.m_20189_() - this.m_20189_();
                
                LargeFireball fireball = new LargeFireball(this.f_19853_, this, dx, dy, dz, 1);
                fireball.m_6034_(this.m_20185_(), this.m_20227_(0.5), this.m_20189_());
                
                // Fire projectile
                this.f_19853_.m_7967_(fireball);
                
                // Visual and sound effects
                this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_11923_, SoundSource.HOSTILE, 1.0F, 1.0F);
                ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    10, 0.2, 0.2, 0.2, 0.02);
                
                // Set cooldown
                this.attackCooldown = MIN_ATTACK_COOLDOWN + this.f_19796_.nextInt(10);
            }
        }
    }
    
    /**
     * Makes the ghast look toward the target.
     */
    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20186_() - this.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        
        double distance = Math.sqrt(dx * dx + dz * dz);
        // A target straight along +z gives atan2 = 90°, so yaw is 0. A target above gives positive
        // dy and a negative pitch.
        float yaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        float pitch = (float)(-(Math.atan2(dy, distance) * (180.0 / Math.PI)));
        
        // Look directly at target
        this.m_146922_(yaw);
        this.m_146926_(pitch);
        // Both fields take the new yaw so they agree with it.
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
    }
    
    /**
     * Randomly looks around when not targeting anything.
     */
    private void handleRandomLooking() {
        if (this.currentTarget == null) {
            if (this.lookTime > 0) {
                this.lookTime--;
            } else {
                // Chance to change direction randomly
                if (this.f_19796_.nextInt(100) == 0) {
                    // Each idle pass has a 1-in-100 chance to turn. The new direction is then held
                    // for 40 to 79 passes.
                    this.lookTime = 40 + this.f_19796_.nextInt(40);
                    
                    // New random look direction
                    float yaw = this.f_19796_.nextFloat() * 360.0f;
                    // Pitch is drawn from -20 to 20 degrees.
                    float pitch = this.f_19796_.nextFloat() * 40.0f - 20.0f; // Limited pitch range
                    
                    this.m_146922_(yaw);
                    this.m_146926_(pitch);
                    this.f_20883_ = this.m_146908_();
                    this.f_20885_ = this.m_146908_();
                }
            }
        }
    }
    
    @Override
    public boolean m_6779_(LivingEntity target) {
        // Don't target players or tamed animals
        if (target instanceof Player) {
            return false;
        }
        
        // Only tamed animals are excluded; untamed ones fall through to the checks below.
        if (target instanceof TamableAnimal tameable && tameable.m_21824_()) {
            return false;
        }
        
        // Don't target other familiars with the same owner
        if (FamiliarSummonUtils.hasFamiliarSummonData(target)) {
            UUID targetOwnerUUID = FamiliarSummonUtils.getOwnerUUID(target);
            // Familiars with a different owner, or with none, still go on to the super check.
            if (targetOwnerUUID != null && targetOwnerUUID.equals(this.ownerUUID)) {
                return false;
            }
        }
        
        return super.m_6779_(target);
    }
    
    @Override
    public boolean m_7307_(Entity entity) {
        // The owner counts as an ally only when ownerUUID is set. An unowned turret has no player
        // ally here.
        if (entity instanceof Player player && 
            this.ownerUUID != null && 
            player.m_142081_().equals(this.ownerUUID)) {
            return true;
        }
        
        // Check if it's a familiar with the same owner
        if (entity instanceof LivingEntity livingEntity && 
            FamiliarSummonUtils.hasFamiliarSummonData(livingEntity)) {
            UUID otherOwnerUUID = FamiliarSummonUtils.getOwnerUUID(livingEntity);
            // A familiar found here never reaches the super check: it is an ally only when both
            // owners are known and equal.
            return this.ownerUUID != null && otherOwnerUUID != null && 
                   this.ownerUUID.equals(otherOwnerUUID);
        }
        
        return super.m_7307_(entity);
    }
    
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("LifetimeTicks", this.lifetimeTicks);
        tag.m_128379_("IsStationary", this.isStationary);
        if (this.ownerUUID != null) {
            tag.m_128362_("OwnerUUID", this.ownerUUID);
        }
        if (this.hoverPosition != null) {
            tag.m_128347_("HoverX", this.hoverPosition.f_82479_);
            tag.m_128347_("HoverY", this.hoverPosition.f_82480_);
            tag.m_128347_("HoverZ", this.hoverPosition.f_82481_);
        }
    }
    
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("LifetimeTicks")) {
            this.lifetimeTicks = tag.m_128451_("LifetimeTicks");
        }
        if (tag.m_128441_("IsStationary")) {
            this.isStationary = tag.m_128471_("IsStationary");
        }
        // On restore, the persistent "familiarSummonData" compound is rebuilt with the owner's id
        // under "ownerUUID", so familiar lookups work after a reload.
        if (tag.m_128403_("OwnerUUID")) {
            this.ownerUUID = tag.m_128342_("OwnerUUID");
            // Update familiar summon data in NBT
            if (this.ownerUUID != null) {
                CompoundTag familiarSummonData = new CompoundTag();
                familiarSummonData.m_128362_("ownerUUID", this.ownerUUID);
                this.getPersistentData().m_128365_("familiarSummonData", familiarSummonData);
            }
        }
        // All three coordinates are needed. With any missing, hoverPosition stays null and
        // hovering does nothing.
        if (tag.m_128441_("HoverX") && tag.m_128441_("HoverY") && tag.m_128441_("HoverZ")) {
            this.hoverPosition = new Vec3(
                tag.m_128459_("HoverX"),
                tag.m_128459_("HoverY"),
                tag.m_128459_("HoverZ")
            );
        }
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Allow shift-right-click to despawn the turret manually.
     */
    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        // Only the owner can dismiss, and with ownerUUID null no one can. Effects and removal run
        // only when m_5776_ is false.
        if (player.m_6144_() && this.ownerUUID != null && this.ownerUUID.equals(player.m_142081_())) {
            if (!this.f_19853_.m_5776_()) {
                // Play sound and spawn particles before despawning
                this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_11920_, SoundSource.NEUTRAL, 1.0F, 1.2F);

                ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123813_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    1, 0, 0, 0, 0);

                ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.05);

                // Show message to player
                player.m_5661_(new TextComponent("Dismissed your spectral turret!"), true);

                // Remove the entity
                this.m_146870_();
            }
            return InteractionResult.m_19078_(this.f_19853_.m_5776_());
        }
        return super.m_7111_(player, vec, hand);
    }
}
