// Stand-in of AbstractContainerScreen (Minecraft 1.18.2): a screen showing a menu and the player's inventory, with its image size and label positions; render draws the screen's background (renderBg) and, unlike the game, no slots, labels or tooltips.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176; // imageWidth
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

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) { // render
        this.m_7286_(pose, partialTick, mouseX, mouseY);
    }

    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) { // renderTooltip: the hovered slot's item
    }

    @Override
    public T m_6262_() { // getMenu
        return f_97732_;
    }
}
