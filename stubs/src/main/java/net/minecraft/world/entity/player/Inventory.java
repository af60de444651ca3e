package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// Stand-in of Inventory (Minecraft 1.18.2): 36 main slots (0-8 the hotbar), 4 armor slots (36-39) and the
// offhand (40), the selected hotbar slot, and vanilla's add (top up matching stacks, then the first free slot).
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_)); // items
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_)); // armor
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_)); // offhand
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() { // getSelected
        return this.f_35977_ >= 0 && this.f_35977_ < 9 ? this.f_35974_.get(this.f_35977_) : ItemStack.f_41583_;
    }

    private List<ItemStack> compartment(int slot) {
        if (slot < 36) {
            return this.f_35974_;
        }
        return slot < 40 ? this.f_35975_ : this.f_35976_;
    }

    private int indexIn(int slot) {
        if (slot < 36) {
            return slot;
        }
        return slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() { // getContainerSize
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return this.compartment(slot).get(this.indexIn(slot));
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        this.compartment(slot).set(this.indexIn(slot), stack);
    }

    @Override
    public void m_6596_() { // setChanged
    }

    @Override
    public void m_6211_() { // clearContent
        Collections.fill(this.f_35974_, ItemStack.f_41583_);
        Collections.fill(this.f_35975_, ItemStack.f_41583_);
        Collections.fill(this.f_35976_, ItemStack.f_41583_);
    }

    public int m_36062_() { // getFreeSlot
        for (int i = 0; i < this.f_35974_.size(); i++) {
            if (this.f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /** Adds as much of the stack as fits (the stack shrinks by what was taken); true if all of it went in. */
    public boolean m_36054_(ItemStack stack) { // add
        if (stack.m_41619_()) {
            return false;
        }
        for (int i = 0; i < this.f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack there = this.f_35974_.get(i);
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < there.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
                there.m_41764_(there.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        while (!stack.m_41619_()) {
            int free = this.m_36062_();
            if (free < 0) {
                return false;
            }
            this.f_35974_.set(free, stack.m_41620_(stack.m_41741_()));
        }
        return true;
    }
}
