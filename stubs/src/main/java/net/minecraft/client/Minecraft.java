package net.minecraft.client;

// Stand-in of Minecraft (Minecraft 1.18.2): the client singleton holding the render dispatchers (nothing is drawn).

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static Minecraft instance;

    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    /** The local player (set by the host or a test; SimpleChannel sets it while a clientbound message is handled). */
    public net.minecraft.world.entity.player.Player f_91074_; // player
    public net.minecraft.client.gui.screens.Screen f_91080_; // screen

    public void m_91152_(net.minecraft.client.gui.screens.Screen screen) { // setScreen
        this.f_91080_ = screen;
    }

    public static synchronized Minecraft m_91087_() { // getInstance
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public EntityRenderDispatcher m_91290_() { // getEntityRenderDispatcher
        return entityRenderDispatcher;
    }

    public ItemRenderer m_91291_() { // getItemRenderer
        return itemRenderer;
    }

    public BlockRenderDispatcher m_91289_() { // getBlockRenderer
        return blockRenderer;
    }
}
