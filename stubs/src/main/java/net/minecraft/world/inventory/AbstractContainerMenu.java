// Stand-in of AbstractContainerMenu (Minecraft 1.18.2): a menu's type, container id and slots, with vanilla's moveItemStackTo for shift-clicks. No click handling or client sync.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    public final int f_38840_; // containerId
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { // getType
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected Slot m_38897_(Slot slot) { // addSlot
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { // getSlot
        return f_38839_.get(index);
    }

    /** The items in every slot, in slot order. */
    public List<ItemStack> m_38927_() { // getItems
        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : f_38839_) {
            items.add(slot.m_7993_());
        }
        return items;
    }

    public abstract boolean m_6875_(Player player); // stillValid

    public ItemStack m_7648_(Player player, int index) { // quickMoveStack
        return f_38839_.get(index).m_7993_();
    }

    /** Called when the player closes the menu. */
    public void m_6877_(Player player) { // removed
    }

    protected static void m_38869_(Container container, int minSize) { // checkContainerSize
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    /**
     * Vanilla's merge: first tops up matching stacks in [start, end), then fills the first empty
     * slot; walks backwards when reverse is set. True when anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    int total = there.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        there.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (there.m_41613_() < max) {
                        stack.m_41774_(max - there.m_41613_());
                        there.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_()) {
                    int put = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()));
                    slot.m_5852_(stack.m_41620_(put));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
