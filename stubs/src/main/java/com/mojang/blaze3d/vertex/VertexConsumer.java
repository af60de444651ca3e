package com.mojang.blaze3d.vertex;

// Stand-in of VertexConsumer (Minecraft 1.18.2): the vertex builder chain the renderers write to.

import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex

    VertexConsumer m_6122_(int red, int green, int blue, int alpha); // color

    VertexConsumer m_7421_(float u, float v); // uv

    VertexConsumer m_86008_(int overlay); // overlayCoords

    VertexConsumer m_85969_(int packedLight); // uv2

    VertexConsumer m_5601_(float x, float y, float z); // normal

    void m_5752_(); // endVertex

    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) { // vertex(Matrix4f, ...)
        Vector4f position = new Vector4f(x, y, z, 1.0F);
        position.m_123607_(matrix);
        return m_5483_(position.m_123601_(), position.m_123615_(), position.m_123616_());
    }
}
