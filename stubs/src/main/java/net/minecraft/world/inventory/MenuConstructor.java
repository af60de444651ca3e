// Stand-in of MenuConstructor (Minecraft 1.18.2): builds a menu for a container id, the player's inventory and the player.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player); // createMenu
}
