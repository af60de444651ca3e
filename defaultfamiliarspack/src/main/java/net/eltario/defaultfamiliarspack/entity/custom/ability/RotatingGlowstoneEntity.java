package net.eltario.defaultfamiliarspack.entity.custom.ability;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;

/**
 * The spinning glowstone block the Glow Squid familiar's "Luminous Drop" leaves under water, at the
 * temporary light it places there. It stays where it was put and goes after 140 ticks, the light's
 * duration. Its rotation advances by the same step every tick on both sides, so nothing needs
 * syncing beyond the spawn.
 */
public class RotatingGlowstoneEntity extends Entity {
    private static final int LIFETIME_TICKS = 140; // 7 seconds, as the light lasts
    private static final float ROTATION_SPEED = 4.0F; // degrees per tick
    private int lifetimeTicks = LIFETIME_TICKS;
    private float rotation;
    private BlockPos lightBlockPos;

    public RotatingGlowstoneEntity(EntityType<? extends RotatingGlowstoneEntity> type, Level level) {
        super(type, level);
    }

    public RotatingGlowstoneEntity(Level level, Vec3 position) {
        this(ModEntityTypes.ROTATING_GLOWSTONE_ENTITY.get(), level);
        this.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    /**
     * The position of the temporary light this block marks; kept with the entity's save.
     */
    public void setLightBlockPos(BlockPos pos) {
        this.lightBlockPos = pos;
    }

    public BlockState getBlockStateForRender() {
        return Blocks.f_50141_.m_49966_();
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getRotationSpeed() {
        return ROTATION_SPEED;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.rotation = (this.rotation + ROTATION_SPEED) % 360.0F;
        if (!this.f_19853_.f_46443_ && --this.lifetimeTicks <= 0) {
            this.m_146870_();
        }
    }

    /**
     * No synced data: the block state is fixed and the rotation is computed on each side.
     */
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("LifetimeTicks", this.lifetimeTicks);
        tag.m_128350_("Rotation", this.rotation);
        if (this.lightBlockPos != null) {
            tag.m_128405_("LightX", this.lightBlockPos.m_123341_());
            tag.m_128405_("LightY", this.lightBlockPos.m_123342_());
            tag.m_128405_("LightZ", this.lightBlockPos.m_123343_());
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("LifetimeTicks")) {
            this.lifetimeTicks = tag.m_128451_("LifetimeTicks");
        }
        this.rotation = tag.m_128457_("Rotation");
        if (tag.m_128441_("LightX")) {
            this.lightBlockPos = new BlockPos(tag.m_128451_("LightX"), tag.m_128451_("LightY"), tag.m_128451_("LightZ"));
        }
    }

    /**
     * A modded non-living entity reaches clients through Forge's spawn message.
     */
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
