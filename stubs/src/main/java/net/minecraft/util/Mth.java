package net.minecraft.util;

// Stand-in of Mth (Minecraft 1.18.2): the math helpers used (sin and cos on floats, as vanilla's table gives them).
public class Mth {
    public static float m_14031_(float value) { // sin
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }

    public static int m_14107_(double value) { // floor
        return (int) Math.floor(value);
    }

    public static double m_14185_(double value) { // frac
        return value - Math.floor(value);
    }

    public static double m_14008_(double value, double min, double max) { // clamp
        return value < min ? min : Math.min(value, max);
    }
}
