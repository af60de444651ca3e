package com.mojang.math;

// Stand-in of Vector3f (Minecraft 1.18.2): a plain float triple; the axis constants build rotations.
public class Vector3f {
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F); // YP

    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_122239_() { // x
        return x;
    }

    public float m_122260_() { // y
        return y;
    }

    public float m_122269_() { // z
        return z;
    }

    public Quaternion m_122240_(float degrees) { // rotationDegrees
        return new Quaternion(this, degrees, true);
    }
}
