package net.minecraft.world;

import java.util.Set;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Stand-in of Container (Minecraft 1.18.2): numbered item slots.
public interface Container {
    int m_6643_(); // getContainerSize

    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default int m_6893_() { // getMaxStackSize
        return 64;
    }

    void m_6596_(); // setChanged

    void m_6211_(); // clearContent

    default boolean m_18949_(Set<Item> items) { // hasAnyOf
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (items.contains(stack.m_41720_()) && stack.m_41613_() > 0) {
                return true;
            }
        }
        return false;
    }
}
