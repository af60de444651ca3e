package net.minecraft.core;

// Stand-in of Position (Minecraft 1.18.2): something with x, y and z coordinates.
public interface Position {
    double m_7096_(); // x

    double m_7098_(); // y

    double m_7094_(); // z
}
