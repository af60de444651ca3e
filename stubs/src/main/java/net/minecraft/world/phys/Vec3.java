package net.minecraft.world.phys;

import net.minecraft.core.Position;

// Stand-in of Vec3 (Minecraft 1.18.2): an immutable double vector.
public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D); // ZERO
    public final double f_82479_; // x
    public final double f_82480_; // y
    public final double f_82481_; // z

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82546_(Vec3 other) { // subtract
        return m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_);
    }

    public Vec3 m_82549_(Vec3 other) { // add
        return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public Vec3 m_82520_(double x, double y, double z) { // add
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82490_(double factor) { // scale
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    public Vec3 m_82541_() { // normalize (zero stays zero)
        double length = m_82553_();
        return length < 1.0E-4D ? f_82478_ : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
    }

    public double m_82553_() { // length
        return Math.sqrt(m_82556_());
    }

    public double m_82556_() { // lengthSqr
        return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
    }

    public double m_82554_(Vec3 other) { // distanceTo
        return Math.sqrt(m_82557_(other));
    }

    public double m_82557_(Vec3 other) { // distanceToSqr
        double dx = other.f_82479_ - f_82479_;
        double dy = other.f_82480_ - f_82480_;
        double dz = other.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public double m_7096_() { // x
        return f_82479_;
    }

    @Override
    public double m_7098_() { // y
        return f_82480_;
    }

    @Override
    public double m_7094_() { // z
        return f_82481_;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 other && Double.compare(other.f_82479_, f_82479_) == 0
                && Double.compare(other.f_82480_, f_82480_) == 0 && Double.compare(other.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31 × 31 × 31 = 29791 more (wrapping in int) than Minecraft's
        // Vec3.hashCode, which folds the same per-coordinate Double hashes starting from zero, so
        // hash values differ while equal vectors still hash alike.
        return java.util.Objects.hash(f_82479_, f_82480_, f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
