/*
 * Tame flag, owner UUID and sitting live in plain fields here; vanilla keeps tame, sitting and
 * owner in synched entity data so clients see them.
 */
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Stand-in of TamableAnimal (Minecraft 1.18.2): tame flag, owner UUID (the owner is the level's player with
// that UUID), sitting; allied with and never attacking its owner.
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame;
    @Nullable
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() { // isTame
        return this.tame;
    }

    /**
     * Only sets the flag; vanilla also calls reassessTameGoals.
     */
    public void m_7105_(boolean tame) { // setTame
        this.tame = tame;
    }

    @Nullable
    @Override
    public UUID m_142504_() { // getOwnerUUID
        return this.ownerUUID;
    }

    public void m_21816_(@Nullable UUID ownerUUID) { // setOwnerUUID
        this.ownerUUID = ownerUUID;
    }

    public void m_21828_(Player player) { // tame
        this.m_7105_(true);
        this.m_21816_(player.m_142081_());
    }

    @Nullable
    @Override
    public LivingEntity m_142480_() { // getOwner
        UUID uuid = this.m_142504_();
        return uuid == null || this.f_19853_ == null ? null : this.f_19853_.m_46003_(uuid);
    }

    public boolean m_21830_(LivingEntity entity) { // isOwnedBy
        return entity == this.m_142480_();
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) { // wantsToAttack
        return true;
    }

    public boolean m_21825_() { // isOrderedToSit
        return this.orderedToSit;
    }

    @Override
    public boolean m_6779_(LivingEntity target) { // canAttack
        return !this.m_21830_(target) && super.m_6779_(target);
    }

    @Override
    public boolean m_7307_(Entity entity) { // isAlliedTo
        if (this.m_21824_()) {
            LivingEntity owner = this.m_142480_();
            if (entity == owner) {
                return true;
            }
            if (owner != null) {
                return owner.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        tag.m_128379_("Sitting", this.orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        // Reads only a UUID tag; vanilla also converts an old owner name string and sets the
        // sitting pose from Sitting.
        if (tag.m_128403_("Owner")) {
            this.m_21816_(tag.m_128342_("Owner"));
            this.m_7105_(true);
        }
        this.orderedToSit = tag.m_128471_("Sitting");
    }
}
