package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Shows the mule's satchel above the player's inventory, sized like a three-row chest.
 */
public class FamiliarMuleInventoryScreen extends AbstractContainerScreen<FamiliarMuleInventoryMenu> {
    public FamiliarMuleInventoryScreen(FamiliarMuleInventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97727_ = 114 + FamiliarMuleInventoryMenu.SATCHEL_ROWS * 18;
        this.f_97731_ = this.f_97727_ - 94;
    }
}
