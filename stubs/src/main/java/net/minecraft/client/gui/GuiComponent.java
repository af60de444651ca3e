// Stand-in of GuiComponent (Minecraft 1.18.2): the 2D drawing helpers of screens; nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public void m_93228_(PoseStack pose, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) { // blit: part of the shader texture
    }
}
