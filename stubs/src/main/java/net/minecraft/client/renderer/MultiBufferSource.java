package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

// Stand-in of MultiBufferSource (Minecraft 1.18.2): hands out a vertex consumer per render type.
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType); // getBuffer
}
