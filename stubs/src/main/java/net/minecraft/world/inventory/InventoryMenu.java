// Stand-in of InventoryMenu (Minecraft 1.18.2): the player's own inventory menu, open whenever no other menu is; one slot per inventory slot (no crafting grid).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            m_38897_(new Slot(inventory, i, 0, 0));
        }
    }

    @Override
    public boolean m_6875_(Player player) { // stillValid
        return player == owner;
    }
}
