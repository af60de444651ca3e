package net.minecraft.world.level.material;

// Stand-in of Material (Minecraft 1.18.2): whether a block's material is solid.
public final class Material {
    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean m_76333_() { // isSolid
        return solid;
    }

    public boolean m_76334_() { // blocksMotion
        return solid;
    }
}
