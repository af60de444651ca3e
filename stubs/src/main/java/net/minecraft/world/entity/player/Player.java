/*
 * Stores every message given to displayClientMessage, whose vanilla body in Player does nothing,
 * and fixes answers vanilla leaves to its subclasses.
 */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in of Player (Minecraft 1.18.2): a name, inventory (its selected slot, armor and offhand are the
// equipment), abilities (creative = instabuild), food, sleep timer, open menu and the messages it was sent.
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory f_36093_; // inventory
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu f_36095_; // inventoryMenu
    public AbstractContainerMenu f_36096_; // containerMenu
    protected int f_36110_; // sleepCounter
    /** Stand-in record: every message shown to this player (chat and action bar), in order. */
    public final List<Component> receivedMessages = new ArrayList<>();

    protected Player(Level level) {
        this(level, "Player");
    }

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.f_36093_ = new Inventory(this);
        this.f_36095_ = new InventoryMenu(this.f_36093_, level == null || !level.f_46443_, this);
        this.f_36096_ = this.f_36095_;
    }

    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public Inventory m_150109_() { // getInventory
        return this.f_36093_;
    }

    public Abilities m_150110_() { // getAbilities
        return this.abilities;
    }

    public FoodData m_36324_() { // getFoodData
        return this.foodData;
    }

    public int m_36318_() { // getSleepTimer
        return this.f_36110_;
    }

    /**
     * Reads instabuild here, where vanilla's Player leaves isCreative and isSpectator to its
     * client and server subclasses.
     */
    public boolean m_7500_() { // isCreative
        return this.abilities.f_35937_;
    }

    @Override
    public boolean m_5833_() { // isSpectator
        return false;
    }

    @Override
    public Component m_7755_() { // getName
        return new TextComponent(this.name);
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        this.receivedMessages.add(message);
    }

    /**
     * Swimming, fall-flying and spin-attack poses give 0.4 in vanilla but 1.62 here.
     */
    @Override
    public float m_20192_() { // getEyeHeight: standing 1.62, crouching 1.27
        return this.m_6047_() ? 1.27F : 1.62F;
    }

    @Override
    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.PLAYERS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Only one source gets past invulnerability here, where vanilla lets through every source
        // that bypasses it; vanilla's difficulty scaling of damage is skipped.
        if (this.abilities.f_35934_ && source != DamageSource.f_19317_) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        if (slot == EquipmentSlot.MAINHAND) {
            return this.f_36093_.m_36056_();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return this.f_36093_.f_35976_.get(0);
        }
        return this.f_36093_.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        if (slot == EquipmentSlot.MAINHAND) {
            this.f_36093_.f_35974_.set(this.f_36093_.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            this.f_36093_.f_35976_.set(0, stack);
        } else {
            this.f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }
}
