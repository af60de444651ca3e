/*
 * Caches the owner and its UUID; shoot leaves the previous rotations unset, which vanilla sets.
 */
package net.minecraft.world.entity.projectile;

import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Stand-in of Projectile (Minecraft 1.18.2): an owner (kept by UUID, found in the level's entities) and vanilla's
// shoot (direction normalised, a little gaussian spread, scaled by velocity; rotation follows the motion).
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { // setOwner
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_142081_();
    }

    @Nullable
    public Entity m_37282_() { // getOwner
        return this.cachedOwner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        double length = Math.sqrt(x * x + y * y + z * z);
        Random random = this.f_19796_;
        double vx = (length == 0.0D ? 0.0D : x / length) + random.nextGaussian() * 0.0075D * inaccuracy;
        double vy = (length == 0.0D ? 0.0D : y / length) + random.nextGaussian() * 0.0075D * inaccuracy;
        double vz = (length == 0.0D ? 0.0D : z / length) + random.nextGaussian() * 0.0075D * inaccuracy;
        this.m_20334_(vx * velocity, vy * velocity, vz * velocity);
        double horizontal = Math.sqrt(vx * vx + vz * vz);
        this.m_146922_((float) (Math.atan2(vx, vz) * (180.0D / Math.PI)));
        this.m_146926_((float) (Math.atan2(vy, horizontal) * (180.0D / Math.PI)));
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
    }
}
