package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Fluids (Minecraft 1.18.2): the empty fluid, water and lava.
public class Fluids {
    public static final Fluid f_76191_ = new Fluid(new ResourceLocation("minecraft", "empty")); // EMPTY
    public static final Fluid f_76193_ = new Fluid(new ResourceLocation("minecraft", "water")); // WATER
    public static final Fluid f_76195_ = new Fluid(new ResourceLocation("minecraft", "lava")); // LAVA
}
