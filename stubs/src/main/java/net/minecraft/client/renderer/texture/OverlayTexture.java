package net.minecraft.client.renderer.texture;

// Stand-in of OverlayTexture (Minecraft 1.18.2): packs the hurt/white overlay coordinates as vanilla does.
public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10); // NO_OVERLAY

    public static int m_118088_(float whiteOverlayProgress) { // u
        return (int) (whiteOverlayProgress * 15.0F);
    }

    public static int m_118096_(boolean hurt) { // v
        return hurt ? 3 : 10;
    }

    public static int m_118093_(int u, int v) { // pack
        return u | v << 16;
    }
}
