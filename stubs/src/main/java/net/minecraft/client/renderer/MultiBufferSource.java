package net.minecraft.client.renderer;

// Stand-in of MultiBufferSource (Minecraft 1.18.2): hands out a vertex consumer per render type.

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType); // getBuffer
}
