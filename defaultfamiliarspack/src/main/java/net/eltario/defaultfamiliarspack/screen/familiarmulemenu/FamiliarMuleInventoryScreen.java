package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Shows the mule's satchel above the player's inventory, sized like a three-row chest.
 */
public class FamiliarMuleInventoryScreen extends AbstractContainerScreen<FamiliarMuleInventoryMenu> {
    // The game's chest background: rows of slots on top, the player's inventory below.
    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");

    public FamiliarMuleInventoryScreen(FamiliarMuleInventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97727_ = 114 + FamiliarMuleInventoryMenu.SATCHEL_ROWS * 18;
        this.f_97731_ = this.f_97727_ - 94;
    }

    /** renderBg: the background's satchel rows, then its inventory part, as the game's chest screen draws them. */
    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        int satchelHeight = FamiliarMuleInventoryMenu.SATCHEL_ROWS * 18 + 17;
        this.m_93228_(pose, x, y, 0, 0, this.f_97726_, satchelHeight);
        this.m_93228_(pose, x, y + satchelHeight, 0, 126, this.f_97726_, 96);
    }

    /** render: the dimmed background, the menu, then the tooltip of the slot under the mouse. */
    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(pose);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        this.m_7025_(pose, mouseX, mouseY);
    }
}
