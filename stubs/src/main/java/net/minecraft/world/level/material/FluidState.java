package net.minecraft.world.level.material;

// Stand-in of FluidState (Minecraft 1.18.2): a fluid and whether it is a source block.
public final class FluidState {
    private final Fluid fluid;
    private final boolean source;

    FluidState(Fluid fluid, boolean source) {
        this.fluid = fluid;
        this.source = source;
    }

    public boolean m_192917_(Fluid other) { // is
        return fluid == other;
    }

    public boolean m_76178_() { // isEmpty
        return fluid == Fluids.f_76191_;
    }

    public boolean m_76170_() { // isSource
        return source && !m_76178_();
    }
}
