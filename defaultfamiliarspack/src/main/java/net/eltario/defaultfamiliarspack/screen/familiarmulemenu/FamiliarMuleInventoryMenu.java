package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.eltario.defaultfamiliarspack.data.MuleDataHandler;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.defaultfamiliarspack.screen.ModMenuTypes;

/**
 * The mule familiar's satchel: its inventory (three rows of nine, like a chest) above the
 * player's inventory and hotbar. The menu works directly on the mule's own container, so what is
 * moved here is in the mule at once.
 */
public class FamiliarMuleInventoryMenu extends AbstractContainerMenu {
    public static final int SATCHEL_ROWS = 3;
    public static final int SATCHEL_SIZE = SATCHEL_ROWS * 9;

    private final Container satchel;
    // Null on the client when the mule is not (yet) known there.
    private final FamiliarMuleEntity mule;

    // Client side: the server sends the mule's entity id.
    public FamiliarMuleInventoryMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, findMule(playerInventory.f_35978_, extraData));
    }

    private FamiliarMuleInventoryMenu(int containerId, Inventory playerInventory, FamiliarMuleEntity mule) {
        this(containerId, playerInventory, mule != null ? mule.getInventory() : new SimpleContainer(SATCHEL_SIZE), mule);
    }

    // Server side: opened by FamiliarMuleEntity.openInventory on the mule's own inventory.
    public FamiliarMuleInventoryMenu(int containerId, Inventory playerInventory, Container satchel, FamiliarMuleEntity mule) {
        super(ModMenuTypes.FAMILIAR_MULE_INVENTORY_MENU.get(), containerId);
        m_38869_(satchel, SATCHEL_SIZE);
        this.satchel = satchel;
        this.mule = mule;

        // Satchel slots, then the player's three inventory rows, then the hotbar (chest layout).
        for (int row = 0; row < SATCHEL_ROWS; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(satchel, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        int inventoryTop = 18 + SATCHEL_ROWS * 18 + 13;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, inventoryTop + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, inventoryTop + 58));
        }
    }

    private static FamiliarMuleEntity findMule(Player player, FriendlyByteBuf extraData) {
        if (extraData == null) return null;
        Entity entity = player.f_19853_.m_6815_(extraData.readInt());
        return entity instanceof FamiliarMuleEntity mule ? mule : null;
    }

    public Container getSatchel() {
        return satchel;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid while the mule is alive (on the client without a known mule, always).
        return mule == null || mule.m_6084_();
    }

    /** Shift-click: satchel items go to the player's inventory, player items into the satchel. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack moved = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            moved = stack.m_41777_();
            if (index < SATCHEL_SIZE) {
                if (!this.m_38903_(stack, SATCHEL_SIZE, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            } else if (!this.m_38903_(stack, 0, SATCHEL_SIZE, false)) {
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return moved;
    }

    /** On close, the satchel's items are copied to the player's data, as on logout. */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (player instanceof ServerPlayer serverPlayer) {
            MuleDataHandler.saveMuleMenuData(serverPlayer, mule);
        }
    }
}
