package net.minecraft.world;

import java.util.Set;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Stand-in of Container (Minecraft 1.18.2): numbered item slots.
public interface Container {
    int m_6643_(); // getContainerSize

    boolean m_7983_(); // isEmpty

    ItemStack m_8020_(int slot); // getItem

    ItemStack m_7407_(int slot, int amount); // removeItem

    ItemStack m_8016_(int slot); // removeItemNoUpdate

    void m_6836_(int slot, ItemStack stack); // setItem

    default int m_6893_() { // getMaxStackSize
        return 64;
    }

    void m_6596_(); // setChanged

    boolean m_6542_(Player player); // stillValid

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
