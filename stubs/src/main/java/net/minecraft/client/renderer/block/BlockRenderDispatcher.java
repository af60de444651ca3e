package net.minecraft.client.renderer.block;

// Stand-in of BlockRenderDispatcher (Minecraft 1.18.2): the stand-ins draw nothing.

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) { // renderSingleBlock
    }
}
