/*
 * Row-major 4x4 float matrix kept in one 16-entry array at index row*4+col; the game's Matrix4f
 * stores sixteen separate fields m00 to m33 and has no public get(row, col), which this stub adds.
 */
package com.mojang.math;

// Stand-in of Matrix4f (Minecraft 1.18.2): a plain 4x4 float matrix (row-major) with the products PoseStack needs.
public class Matrix4f {
    private final float[] m = new float[16];

    public Matrix4f() {
    }

    /** The rotation matrix of a unit quaternion. */
    public Matrix4f(Quaternion q) {
        float i = q.m_80140_(), j = q.m_80150_(), k = q.m_80153_(), r = q.m_80156_();
        set(0, 0, 1.0F - 2.0F * (j * j + k * k));
        set(1, 1, 1.0F - 2.0F * (k * k + i * i));
        set(2, 2, 1.0F - 2.0F * (i * i + j * j));
        set(3, 3, 1.0F);
        set(1, 0, 2.0F * (i * j + k * r));
        set(0, 1, 2.0F * (i * j - k * r));
        set(2, 0, 2.0F * (k * i - j * r));
        set(0, 2, 2.0F * (k * i + j * r));
        set(2, 1, 2.0F * (j * k + i * r));
        set(1, 2, 2.0F * (j * k - i * r));
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, this.m, 0, 16);
    }

    public void m_27624_() { // setIdentity
        java.util.Arrays.fill(m, 0.0F);
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    public static Matrix4f m_27632_(float x, float y, float z) { // createScaleMatrix
        Matrix4f result = new Matrix4f();
        result.set(0, 0, x);
        result.set(1, 1, y);
        result.set(2, 2, z);
        result.set(3, 3, 1.0F);
        return result;
    }

    public static Matrix4f m_27653_(float x, float y, float z) { // createTranslateMatrix
        Matrix4f result = new Matrix4f();
        result.m_27624_();
        result.set(0, 3, x);
        result.set(1, 3, y);
        result.set(2, 3, z);
        return result;
    }

    /** this = this × other. */
    public void m_27644_(Matrix4f other) { // multiply
        float[] product = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0.0F;
                for (int n = 0; n < 4; n++) {
                    sum += m[row * 4 + n] * other.m[n * 4 + col];
                }
                product[row * 4 + col] = sum;
            }
        }
        System.arraycopy(product, 0, m, 0, 16);
    }

    public void m_27646_(Quaternion rotation) { // multiply(Quaternion)
        m_27644_(new Matrix4f(rotation));
    }

    /** Entry at (row, col); read by Vector4f's transform. */
    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    private void set(int row, int col, float value) {
        m[row * 4 + col] = value;
    }
}
