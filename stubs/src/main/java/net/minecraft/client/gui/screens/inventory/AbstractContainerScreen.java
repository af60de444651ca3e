// Stand-in of AbstractContainerScreen (Minecraft 1.18.2): a screen showing a menu and the player's inventory, with its image size and label positions; nothing is drawn.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97727_ = 166; // imageHeight
    protected int f_97730_; // titleLabelX
    protected int f_97731_; // inventoryLabelY
    protected final T f_97732_; // menu

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public T m_6262_() { // getMenu
        return f_97732_;
    }
}
