// Stand-in of Screen (Minecraft 1.18.2): a screen made with a title, of the window's size; nothing is drawn.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    public int f_96543_; // width
    public int f_96544_; // height

    protected Screen(Component title) {
    }

    public void m_7333_(PoseStack pose) { // renderBackground: dims the level behind the screen
    }
}
