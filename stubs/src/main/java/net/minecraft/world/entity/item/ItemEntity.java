package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in of ItemEntity (Minecraft 1.18.2): a dropped stack with pickup delay and owner, the delay counting down
// each tick.
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    @Nullable
    private UUID owner;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.m_146922_(this.f_19796_.nextFloat() * 360.0F);
        this.m_20334_(this.f_19796_.nextDouble() * 0.2D - 0.1D, 0.2D, this.f_19796_.nextDouble() * 0.2D - 0.1D);
        this.m_32045_(stack);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(level, x, y, z, stack);
        this.m_20334_(dx, dy, dz);
    }

    public ItemStack m_32055_() { // getItem
        return this.item;
    }

    public void m_32045_(ItemStack stack) { // setItem
        this.item = stack;
    }

    public void m_32010_(int ticks) { // setPickUpDelay
        this.pickupDelay = ticks;
    }

    public boolean m_32063_() { // hasPickUpDelay
        return this.pickupDelay > 0;
    }

    public void m_32047_(@Nullable UUID owner) { // setOwner
        this.owner = owner;
    }

    @Nullable
    public UUID m_32057_() { // getOwner
        return this.owner;
    }

    /**
     * Unlike Minecraft, this stub's tick only counts the pickup delay down, with no movement,
     * merging, aging or despawning.
     */
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
            this.pickupDelay--;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        // Minecraft stores PickupDelay as a short, while this stub writes an int and saves no age,
        // health or thrower.
        tag.m_128405_("PickupDelay", this.pickupDelay);
        if (this.owner != null) {
            tag.m_128362_("Owner", this.owner);
        }
        if (!this.item.m_41619_()) {
            tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        this.pickupDelay = tag.m_128451_("PickupDelay");
        if (tag.m_128403_("Owner")) {
            this.owner = tag.m_128342_("Owner");
        }
        this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (this.item.m_41619_()) {
            this.m_146870_();
        }
    }
}
