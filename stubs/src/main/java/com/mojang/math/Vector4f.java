/*
 * Four floats that transform overwrites in place with the matrix times (x, y, z, w).
 */
package com.mojang.math;

// Stand-in of Vector4f (Minecraft 1.18.2): a plain float quadruple that a Matrix4f can transform.
public class Vector4f {
    private float x;
    private float y;
    private float z;
    private float w;

    public Vector4f(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float m_123601_() { // x
        return x;
    }

    public float m_123615_() { // y
        return y;
    }

    public float m_123616_() { // z
        return z;
    }

    public void m_123607_(Matrix4f matrix) { // transform
        float[] v = {x, y, z, w};
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            out[row] = matrix.get(row, 0) * v[0] + matrix.get(row, 1) * v[1] + matrix.get(row, 2) * v[2] + matrix.get(row, 3) * v[3];
        }
        x = out[0];
        y = out[1];
        z = out[2];
        w = out[3];
    }
}
