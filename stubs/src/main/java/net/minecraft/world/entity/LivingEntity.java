/*
 * Keeps health, effects, equipment, item use and attacker records as plain fields; hurt only
 * lowers health and die only raises the dead flag.
 */
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in of LivingEntity (Minecraft 1.18.2): attributes (from the type's default attributes), health, effects,
// equipment, item use, last attacker/target bookkeeping and plain damage (health goes down, no armor maths).
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean f_20890_; // dead
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable
    private InteractionHand usedItemHand;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = this.m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- attributes and health ----

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        return this.attributes.m_22181_(attribute);
    }

    public float m_21223_() { // getHealth
        return this.health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    public float m_21233_() { // getMaxHealth
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() { // isDeadOrDying
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return !this.m_146910_() && this.m_21223_() > 0.0F;
    }

    public Random m_21187_() { // getRandom
        return this.f_19796_;
    }

    public boolean m_6162_() { // isBaby
        return false;
    }

    // ---- effects ----

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return this.activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { // getEffect
        return this.activeEffects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) { // addEffect
        return this.m_147207_(instance, null);
    }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) { // addEffect
        if (!this.m_7301_(instance)) {
            return false;
        }
        MobEffectInstance current = this.activeEffects.get(instance.m_19544_());
        if (current == null) {
            this.activeEffects.put(instance.m_19544_(), instance);
            return true;
        }
        return current.m_19558_(instance);
    }

    public boolean m_7301_(MobEffectInstance instance) { // canBeAffected
        // Always true in this stub, while the game refuses Regeneration and Poison on undead mobs.
        return true;
    }

    public boolean m_21195_(MobEffect effect) { // removeEffect
        return this.activeEffects.remove(effect) != null;
    }

    // ---- equipment and items in hand ----

    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        this.equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { // getMainHandItem
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    // ---- using an item (plain: a bow-length use that counts down each tick) ----

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.useItem = stack;
            // Fixed at 72000 ticks in this stub, whereas the game takes the count from the stack's
            // use duration.
            this.useItemRemaining = 72000;
            this.usedItemHand = hand;
        }
    }

    public boolean m_6117_() { // isUsingItem
        return this.usedItemHand != null;
    }

    public ItemStack m_21211_() { // getUseItem
        return this.useItem;
    }

    public int m_21212_() { // getUseItemRemainingTicks
        return this.useItemRemaining;
    }

    public void m_5810_() { // stopUsingItem
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
        this.usedItemHand = null;
    }

    // ---- attackers and targets ----

    @Nullable
    public LivingEntity m_142581_() { // getLastHurtByMob
        return this.lastHurtByMob;
    }

    public void m_6703_(@Nullable LivingEntity attacker) { // setLastHurtByMob
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public int m_21213_() { // getLastHurtByMobTimestamp
        return this.lastHurtByMobTimestamp;
    }

    @Nullable
    public LivingEntity m_21214_() { // getLastHurtMob
        return this.lastHurtMob;
    }

    public int m_21215_() { // getLastHurtMobTimestamp
        return this.lastHurtMobTimestamp;
    }

    public void m_21335_(Entity target) { // setLastHurtMob
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    public boolean m_6779_(LivingEntity target) { // canAttack
        return !target.m_20147_() && target.m_6084_() && !target.m_5833_();
    }

    public boolean m_142582_(Entity other) { // hasLineOfSight
        // Only compares levels in this stub, whereas the game traces a block ray between the two
        // eye positions.
        return other.f_19853_ == this.f_19853_;
    }

    public void m_147240_(double strength, double x, double z) { // knockback
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0D) {
            this.f_19812_ = true;
            double length = Math.sqrt(x * x + z * z);
            double px = length < 1.0E-4D ? 0.0D : x / length * strength;
            double pz = length < 1.0E-4D ? 0.0D : z / length * strength;
            double my = this.m_20184_().f_82480_;
            this.m_20334_(this.m_20184_().f_82479_ / 2.0D - px, this.m_20096_() ? Math.min(0.4D, my / 2.0D + strength) : my,
                    this.m_20184_().f_82481_ / 2.0D - pz);
        }
    }

    /**
     * As the game does: drops the target onto the first block below it that blocks motion, moves there, and moves
     * back when the box then meets a block or a liquid (or no such block was found).
     */
    public boolean m_20984_(double x, double y, double z, boolean broadcastTeleport) { // randomTeleport
        // The broadcastTeleport flag is ignored in this stub, while the game sends an entity event
        // to clients when it is set.
        double oldX = this.m_20185_();
        double oldY = this.m_20186_();
        double oldZ = this.m_20189_();
        double targetY = y;
        BlockPos pos = new BlockPos(x, y, z);
        boolean ground = false;
        while (!ground && pos.m_123342_() > this.f_19853_.m_141937_()) {
            BlockPos below = pos.m_7495_();
            if (this.f_19853_.m_8055_(below).m_60767_().m_76334_()) {
                ground = true;
            } else {
                targetY--;
                pos = below;
            }
        }
        if (ground) {
            this.m_6021_(x, targetY, z);
            if (this.f_19853_.m_45772_(this.m_142469_()) && !this.f_19853_.m_46855_(this.m_142469_())) {
                return true;
            }
        }
        this.m_6021_(oldX, oldY, oldZ);
        return false;
    }

    public void m_5616_(float yHeadRot) { // setYHeadRot
        this.f_20885_ = yHeadRot;
    }

    // ---- damage and death ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // No armor, absorption, blocking or hurt cooldown is applied in this stub, unlike the
        // game.
        if (this.m_6673_(source) || this.m_21224_()) {
            return false;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            this.m_6703_(living);
        }
        this.f_19864_ = true;
        this.m_21153_(this.m_21223_() - amount);
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) { // die
        // Only sets the flag in this stub, whereas the game also drops loot and posts Forge's
        // death event.
        this.f_20890_ = true;
    }

    protected float m_6100_() { // getVoicePitch
        return this.m_6162_() ? (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.5F
                : (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.0F;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { // getHurtSound
        // Null in this stub, where the game gives the generic hurt sound; the death sound below is
        // likewise null instead of the generic one.
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() { // getDeathSound
        return null;
    }

    // ---- tick, save, load ----

    @Override
    public void m_8119_() { // tick
        // Forge: LivingUpdateEvent on the FORGE bus first; canceling skips this tick.
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.m_8119_();
        Iterator<MobEffectInstance> effects = this.activeEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().m_19552_(this, () -> { })) {
                effects.remove();
            }
        }
        // At zero this only stops using, whereas the game completes the use, for example finishing
        // food.
        if (this.m_6117_() && --this.useItemRemaining <= 0) {
            this.m_5810_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        // Only health is saved and read in this stub, whereas the game also stores effects,
        // attributes and more.
        tag.m_128350_("Health", this.health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
    }
}
