package net.minecraft.core;

// Stand-in of BlockPos (Minecraft 1.18.2): an immutable block position; double coordinates are floored.
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Position position) {
        this(position.m_7096_(), position.m_7098_(), position.m_7094_());
    }

    public BlockPos m_142082_(int dx, int dy, int dz) { // offset
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_142300_(Direction direction) { // relative
        return m_142082_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
    }

    public BlockPos m_7494_() { // above
        return m_142082_(0, 1, 0);
    }

    public BlockPos m_7495_() { // below
        return m_142082_(0, -1, 0);
    }

    public BlockPos m_6625_(int distance) { // below(n)
        return m_142082_(0, -distance, 0);
    }
}
