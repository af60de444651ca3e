package net.minecraft.client.renderer.entity;

// Stand-in of EntityRenderDispatcher (Minecraft 1.18.2): the camera orientation and the hitbox switch (plain values).

import com.mojang.math.Quaternion;

public class EntityRenderDispatcher {
    private final Quaternion cameraOrientation = Quaternion.f_80118_;
    private final boolean renderHitBoxes = false;

    public Quaternion m_114470_() { // cameraOrientation
        return cameraOrientation;
    }

    public boolean m_114377_() { // shouldRenderHitBoxes
        return renderHitBoxes;
    }
}
