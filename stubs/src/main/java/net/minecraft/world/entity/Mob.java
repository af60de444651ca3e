/*
 * Runs the target and goal selectors and navigation each server tick and keeps the rest of the AI
 * state as plain fields.
 */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

// Stand-in of Mob (Minecraft 1.18.2): goal and target selectors (registerGoals is called from the constructor as
// in vanilla, and run each server tick), target, navigation, look/move control, sensing, leash, no-AI,
// persistence, aggression, drop chances and path malus as plain state; aiStep's loot pickup, after the goals.
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_; // goalSelector
    protected final GoalSelector f_21346_; // targetSelector
    protected int f_21364_; // xpReward
    protected LookControl f_21365_; // lookControl
    protected MoveControl f_21342_; // moveControl
    protected PathNavigation f_21344_; // navigation
    private final Sensing sensing;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean noAi;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    @Nullable
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.dropChances.put(slot, 0.085F);
        }
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() { // registerGoals
    }

    protected PathNavigation m_6037_(Level level) { // createNavigation
        return new PathNavigation(this, level);
    }

    public PathNavigation m_21573_() { // getNavigation
        return this.f_21344_;
    }

    public LookControl m_21563_() { // getLookControl
        return this.f_21365_;
    }

    public MoveControl m_21566_() { // getMoveControl
        return this.f_21342_;
    }

    public Sensing m_21574_() { // getSensing
        return this.sensing;
    }

    public int m_8132_() { // getMaxHeadXRot
        return 40;
    }

    // ---- target, aggression, AI flags ----

    @Nullable
    public LivingEntity m_5448_() { // getTarget
        return this.target;
    }

    public void m_6710_(@Nullable LivingEntity target) { // setTarget
        // Forge: LivingChangeTargetEvent on the FORGE bus; canceling keeps the old target.
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingChangeTargetEvent(this, target))) {
            return;
        }
        this.target = target;
    }

    public void m_21561_(boolean aggressive) { // setAggressive
        this.aggressive = aggressive;
    }

    public boolean m_21525_() { // isNoAi
        return this.noAi;
    }

    public void m_21557_(boolean noAi) { // setNoAi
        this.noAi = noAi;
    }

    public void m_21530_() { // setPersistenceRequired
        this.persistenceRequired = true;
    }

    public boolean m_21523_() { // isLeashed
        return this.leashHolder != null;
    }

    @Nullable
    public Entity m_21524_() { // getLeashHolder
        return this.leashHolder;
    }

    public void m_21463_(Entity holder, boolean broadcast) { // setLeashedTo
        // The broadcast flag is ignored in this stub, whereas the game sends a leash link packet
        // when it is set.
        this.leashHolder = holder;
    }

    public float m_21439_(BlockPathTypes type) { // getPathfindingMalus
        Float malus = this.pathfindingMalus.get(type);
        return malus == null ? type.m_77124_() : malus;
    }

    public void m_21441_(BlockPathTypes type, float malus) { // setPathfindingMalus
        this.pathfindingMalus.put(type, malus);
    }

    // ---- equipment ----

    public void m_21409_(EquipmentSlot slot, float chance) { // setDropChance
        this.dropChances.put(slot, chance);
    }

    public void m_21468_(EquipmentSlot slot, ItemStack stack) { // setItemSlotAndDropWhenKilled
        this.m_8061_(slot, stack);
        this.m_21409_(slot, 2.0F);
        this.m_21530_();
    }

    protected void m_6851_(DifficultyInstance difficulty) { // populateDefaultEquipmentSlots
    }

    protected void m_6850_(DifficultyInstance difficulty) { // populateDefaultEquipmentEnchantments
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) { // finalizeSpawn
        // Passes spawnData straight back, whereas the game also adds a random follow-range bonus
        // and may make the mob left-handed.
        return spawnData;
    }

    // ---- interaction, attacking, sounds ----

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        // The leash and name-tag handling that the game does before mobInteract is skipped in this
        // stub.
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        return InteractionResult.PASS;
    }

    public boolean m_7327_(Entity target) { // doHurtTarget
        // Plain attack damage only, whereas the game adds enchantment bonuses, attack knockback
        // and fire aspect.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hurt) {
            this.m_21335_(target);
        }
        return hurt;
    }

    @Nullable
    protected SoundEvent m_7515_() { // getAmbientSound
        return null;
    }

    // ---- tick ----

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.f_19853_ != null && !this.f_19853_.f_46443_ && !this.noAi && this.m_6084_()) {
            this.f_21346_.m_25373_();
            this.f_21345_.m_25373_();
            // Sensing, move control and look control are not ticked in this stub, unlike the
            // game's server AI step.
            this.f_21344_.m_7638_();
            this.m_8024_();
        }
        this.m_8107_();
    }

    public void m_8107_() { // aiStep: the loot pickup (the goals run in tick above)
        if (this.f_19853_ != null && !this.f_19853_.f_46443_ && this.m_21531_() && this.m_6084_() && !this.f_20890_
                && net.minecraftforge.event.ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this)) {
            for (ItemEntity itemEntity : this.f_19853_.m_45976_(
                    ItemEntity.class, this.m_142469_().m_82377_(1.0D, 0.0D, 1.0D))) {
                if (!itemEntity.m_146910_() && !itemEntity.m_32055_().m_41619_() && !itemEntity.m_32063_()
                        && this.m_7243_(itemEntity.m_32055_())) {
                    this.m_7581_(itemEntity);
                }
            }
        }
    }

    public boolean m_21531_() { // canPickUpLoot
        return this.canPickUpLoot;
    }

    public void m_21553_(boolean canPickUpLoot) { // setCanPickUpLoot
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean m_7243_(ItemStack stack) { // wantsToPickUp: here, whether the main hand is empty to hold it
        // The game picks the equipment slot by item type and keeps the better item, while this
        // stub only fills an empty main hand.
        return this.m_21205_().m_41619_();
    }

    protected void m_7581_(ItemEntity itemEntity) { // pickUpItem: into the empty main hand
        if (this.m_21205_().m_41619_()) {
            this.m_21008_(InteractionHand.MAIN_HAND, itemEntity.m_32055_());
            itemEntity.m_146870_();
        }
    }

    protected void m_8024_() { // customServerAiStep
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        // Only these two flags are saved in this stub, whereas the game also stores equipment,
        // drop chances, leash and loot-pickup state.
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        if (this.noAi) {
            tag.m_128379_("NoAI", true);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.noAi = tag.m_128471_("NoAI");
    }
}
