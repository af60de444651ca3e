package com.mojang.math;

// Stand-in of Quaternion (Minecraft 1.18.2): a rotation as (i, j, k, r), built from an axis and an angle.
public class Quaternion {
    public static final Quaternion f_80118_ = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F); // ONE

    private final float i;
    private final float j;
    private final float k;
    private final float r;

    public Quaternion(float i, float j, float k, float r) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) (Math.PI / 180.0);
        }
        float sin = (float) Math.sin(angle / 2.0F);
        this.i = axis.m_122239_() * sin;
        this.j = axis.m_122260_() * sin;
        this.k = axis.m_122269_() * sin;
        this.r = (float) Math.cos(angle / 2.0F);
    }

    public float m_80140_() { // i
        return i;
    }

    public float m_80150_() { // j
        return j;
    }

    public float m_80153_() { // k
        return k;
    }

    public float m_80156_() { // r
        return r;
    }
}
