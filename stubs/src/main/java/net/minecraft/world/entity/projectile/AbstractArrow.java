/*
 * Saves only its damage and owner; vanilla also saves pickup, crit, pierce and ground state.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in of AbstractArrow (Minecraft 1.18.2): base damage (2.0) and knockback; shot from the shooter's eyes.
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;
    private int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        this.m_5602_(shooter);
    }

    public void m_36781_(double baseDamage) { // setBaseDamage
        this.baseDamage = baseDamage;
    }

    public double m_36789_() { // getBaseDamage
        return this.baseDamage;
    }

    public void m_36735_(int knockback) { // setKnockback
        this.knockback = knockback;
    }

    public void m_36745_(LivingEntity shooter, float distanceFactor) { // setEnchantmentEffectsFromEntity
        // Vanilla also adds difficulty times 0.11 and applies power, punch and flame enchantments.
        this.m_36781_(distanceFactor * 2.0F + this.f_19796_.nextGaussian() * 0.25D);
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128347_("damage", this.baseDamage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) {
            this.baseDamage = tag.m_128459_("damage");
        }
    }
}
