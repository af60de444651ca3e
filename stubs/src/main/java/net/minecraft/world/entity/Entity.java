/*
 * Gives each entity a counter id and a lazily made persistent-data tag. Its save and load each
 * call their protected hook last.
 */
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Stand-in of Entity (Minecraft 1.18.2): plain position, motion, rotation, level, UUID, custom name, flags and
// Forge persistent data; no physics (in-water, on-ground and on-fire are plain state set by the caller).
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    public Level f_19853_; // level
    public int f_19797_; // tickCount
    protected final Random f_19796_ = new Random(); // random
    public float f_19789_; // fallDistance
    public boolean f_19812_; // hasImpulse
    public boolean f_19864_; // hurtMarked
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private double motionX;
    private double motionY;
    private double motionZ;
    private float yRot;
    private float xRot;
    private CompoundTag persistentData;
    @Nullable
    private Component customName;
    private boolean customNameVisible;
    @Nullable
    private RemovalReason removalReason;
    private boolean onGround;
    private boolean inWater;
    private boolean underWater;
    private boolean swimming;
    private boolean shiftKeyDown;
    private boolean invisible;
    private boolean invulnerable;
    private boolean silent;
    private int remainingFireTicks;
    @Nullable
    private Entity vehicle;
    private boolean isAddedToWorld;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public int m_142049_() { // getId
        return this.id;
    }

    public EntityType<?> m_6095_() { // getType
        return this.type;
    }

    public Level m_183503_() { // getLevel
        return this.f_19853_;
    }

    public UUID m_142081_() { // getUUID
        return this.uuid;
    }

    public void m_20084_(UUID uuid) { // setUUID
        this.uuid = uuid;
    }

    /** Forge: the entity's persistent data, saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    // ---- position, size, motion, rotation ----

    public double m_20185_() { // getX
        return this.x;
    }

    public double m_20186_() { // getY
        return this.y;
    }

    public double m_20189_() { // getZ
        return this.z;
    }

    public double m_20227_(double scale) { // getY(scale)
        return this.y + this.m_20206_() * scale;
    }

    public Vec3 m_20182_() { // position
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos m_142538_() { // blockPosition
        return new BlockPos(this.x, this.y, this.z);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
    }

    public void m_6021_(double x, double y, double z) { // teleportTo
        this.m_7678_(x, y, z, this.yRot, this.xRot);
    }

    public float m_20205_() { // getBbWidth
        return this.type == null ? 0.6F : this.type.m_20678_();
    }

    public float m_20206_() { // getBbHeight
        return this.type == null ? 1.8F : this.type.m_20679_();
    }

    public float m_20192_() { // getEyeHeight
        return this.m_20206_() * 0.85F;
    }

    public double m_20188_() { // getEyeY
        return this.y + this.m_20192_();
    }

    public Vec3 m_146892_() { // getEyePosition
        return new Vec3(this.x, this.m_20188_(), this.z);
    }

    public Vec3 m_20299_(float partialTicks) { // getEyePosition(partialTicks)
        // Vanilla blends the eye position between the last and current tick by partialTicks. Here
        // partialTicks is ignored.
        return this.m_146892_();
    }

    public AABB m_142469_() { // getBoundingBox
        double half = this.m_20205_() / 2.0D;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.m_20206_(), this.z + half);
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return new Vec3(this.motionX, this.motionY, this.motionZ);
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        this.m_20334_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public float m_146908_() { // getYRot
        return this.yRot;
    }

    public void m_146922_(float yRot) { // setYRot
        this.yRot = yRot;
    }

    public float m_146909_() { // getXRot
        return this.xRot;
    }

    public void m_146926_(float xRot) { // setXRot
        this.xRot = xRot;
    }

    public Vec3 m_20154_() { // getLookAngle
        return this.m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTicks) { // getViewVector
        // partialTicks is ignored, so the current rotation is always used, where vanilla may blend
        // it with the previous tick's.
        float pitch = this.xRot * ((float) Math.PI / 180F);
        float yaw = -this.yRot * ((float) Math.PI / 180F);
        float cosYaw = (float) Math.cos(yaw);
        float sinYaw = (float) Math.sin(yaw);
        float cosPitch = (float) Math.cos(pitch);
        float sinPitch = (float) Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public double m_20275_(double x, double y, double z) { // distanceToSqr
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return this.m_20275_(other.x, other.y, other.z);
    }

    public float m_20270_(Entity other) { // distanceTo
        return (float) Math.sqrt(this.m_20280_(other));
    }

    // ---- state flags (plain, set by callers since there is no physics) ----

    public boolean m_20096_() { // isOnGround
        return this.onGround;
    }

    public void m_6853_(boolean onGround) { // setOnGround
        this.onGround = onGround;
    }

    public boolean m_20069_() { // isInWater
        return this.inWater;
    }

    public boolean m_5842_() { // isUnderWater
        return this.underWater;
    }

    /** Stand-in setter for the water state vanilla computes from fluids. */
    public void setInWater(boolean inWater, boolean underWater) {
        this.inWater = inWater || underWater;
        this.underWater = underWater;
    }

    public boolean m_6069_() { // isSwimming
        return this.swimming;
    }

    public void m_20282_(boolean swimming) { // setSwimming
        this.swimming = swimming;
    }

    public boolean m_6144_() { // isShiftKeyDown
        return this.shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) { // setShiftKeyDown
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6047_() { // isCrouching
        // Vanilla checks for the crouching pose. Here it is just the shift-key flag.
        return this.shiftKeyDown;
    }

    public boolean m_20145_() { // isInvisible
        return this.invisible;
    }

    public boolean m_20147_() { // isInvulnerable
        return this.invulnerable;
    }

    public void m_20331_(boolean invulnerable) { // setInvulnerable
        this.invulnerable = invulnerable;
    }

    public boolean m_6673_(DamageSource source) { // isInvulnerableTo
        // Vanilla also treats a removed entity as invulnerable and lets creative-mode players hurt
        // it. Here only the flag and this one source count.
        return this.invulnerable && source != DamageSource.f_19317_;
    }

    public boolean m_5825_() { // fireImmune
        return this.type != null && this.type.m_20672_();
    }

    public void m_20254_(int seconds) { // setSecondsOnFire
        // Vanilla lowers this for a living entity by its fire protection. Here the full value
        // applies, so 3 seconds gives 60 ticks.
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.remainingFireTicks = ticks;
        }
    }

    public boolean m_6060_() { // isOnFire
        return !this.m_5825_() && this.remainingFireTicks > 0;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    // ---- vehicle ----

    @Nullable
    public Entity m_20202_() { // getVehicle
        return this.vehicle;
    }

    public boolean m_20159_() { // isPassenger
        return this.vehicle != null;
    }

    public boolean m_20329_(Entity vehicle) { // startRiding
        // Vanilla also checks whether riding is allowed and adds this entity to the vehicle's
        // passengers. Here only the vehicle field is set.
        if (vehicle == this || vehicle == null) {
            return false;
        }
        this.vehicle = vehicle;
        return true;
    }

    // ---- names ----

    public Component m_7755_() { // getName
        // Vanilla uses a translated type name. Here the raw description id shows, such as "pig".
        return this.customName != null ? this.customName : new TextComponent(this.type == null ? "entity" : this.type.m_20675_());
    }

    public Component m_5446_() { // getDisplayName
        return this.m_7755_();
    }

    @Nullable
    public Component m_7770_() { // getCustomName
        return this.customName;
    }

    public void m_6593_(@Nullable Component name) { // setCustomName
        this.customName = name;
    }

    public boolean m_8077_() { // hasCustomName
        return this.customName != null;
    }

    public void m_20340_(boolean visible) { // setCustomNameVisible
        this.customNameVisible = visible;
    }

    // ---- removal ----

    public void m_146870_() { // discard
        this.m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) { // remove
        // Vanilla also dismounts the entity and its passengers and informs the level. Here the
        // first reason is only stored.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public boolean m_146910_() { // isRemoved
        return this.removalReason != null;
    }

    public boolean m_6084_() { // isAlive
        return !this.m_146910_();
    }

    /** Forge: called when the entity joins its level. */
    public void onAddedToWorld() {
        this.isAddedToWorld = true;
    }

    /** Forge: whether the entity is in its level. */
    public final boolean isAddedToWorld() {
        return this.isAddedToWorld;
    }

    // ---- ticking, interaction, damage ----

    public void m_8119_() { // tick
        // Vanilla handles fire damage, water, portals and more here. This only counts ticks and
        // burns down fire time without harm.
        this.f_19797_++;
        if (this.remainingFireTicks > 0) {
            this.remainingFireTicks--;
        }
    }

    public boolean m_7307_(Entity other) { // isAlliedTo
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (this.m_6673_(source)) {
            return false;
        }
        this.f_19864_ = true;
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        return InteractionResult.PASS;
    }

    public InteractionResult m_7111_(Player player, Vec3 hitVector, InteractionHand hand) { // interactAt
        return InteractionResult.PASS;
    }

    @Nullable
    public MinecraftServer m_20194_() { // getServer
        return this.f_19853_ == null ? null : this.f_19853_.m_142572_();
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (!this.silent && this.f_19853_ != null) {
            this.f_19853_.m_6263_(null, this.x, this.y, this.z, sound, this.m_5720_(), volume, pitch);
        }
    }

    // ---- save / load ----

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // The keys differ from vanilla, which stores Pos, Motion and Rotation as lists and the
        // custom name as JSON.
        tag.m_128347_("PosX", this.x);
        tag.m_128347_("PosY", this.y);
        tag.m_128347_("PosZ", this.z);
        tag.m_128347_("MotionX", this.motionX);
        tag.m_128347_("MotionY", this.motionY);
        tag.m_128347_("MotionZ", this.motionZ);
        tag.m_128350_("YRot", this.yRot);
        tag.m_128350_("XRot", this.xRot);
        tag.m_128350_("FallDistance", this.f_19789_);
        tag.m_128405_("Fire", this.remainingFireTicks);
        tag.m_128379_("OnGround", this.onGround);
        tag.m_128379_("Invulnerable", this.invulnerable);
        tag.m_128362_("UUID", this.uuid);
        if (this.customName != null) {
            tag.m_128359_("CustomName", this.customName.getString());
        }
        if (this.customNameVisible) {
            tag.m_128379_("CustomNameVisible", true);
        }
        if (this.silent) {
            tag.m_128379_("Silent", true);
        }
        if (this.persistentData != null) {
            tag.m_128365_("ForgeData", this.persistentData.m_6426_());
        }
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { // load
        this.m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        this.yRot = tag.m_128457_("YRot");
        this.xRot = tag.m_128457_("XRot");
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128451_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        // The name is read as plain text, where vanilla parses JSON.
        this.customName = tag.m_128441_("CustomName") ? new TextComponent(tag.m_128461_("CustomName")) : null;
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.silent = tag.m_128471_("Silent");
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData");
        }
        this.m_7378_(tag);
    }

    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }

    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    public enum RemovalReason {
        /**
         * Vanilla has three more reasons, for unloading and for a change of dimension.
         */
        KILLED,
        DISCARDED;
    }
}
