/*
 * Creates one particle type object per field when the class loads and enters none of them in a
 * registry, whereas vanilla registers each one as it is built.
 */
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

// Stand-in of ParticleTypes (Minecraft 1.18.2): the particles the mod names, one object each, named by SRG name and identified by it; f_123794_ (BLOCK) takes a block state, the others are simple.
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = simple("f_123744_");
    public static final SimpleParticleType f_123745_ = simple("f_123745_");
    public static final SimpleParticleType f_123746_ = simple("f_123746_");
    public static final SimpleParticleType f_123747_ = simple("f_123747_");
    public static final SimpleParticleType f_123748_ = simple("f_123748_");
    public static final SimpleParticleType f_123749_ = simple("f_123749_");
    public static final SimpleParticleType f_123750_ = simple("f_123750_");
    public static final SimpleParticleType f_123753_ = simple("f_123753_");
    public static final SimpleParticleType f_123754_ = simple("f_123754_");
    public static final SimpleParticleType f_123755_ = simple("f_123755_");
    public static final SimpleParticleType f_123756_ = simple("f_123756_");
    public static final SimpleParticleType f_123758_ = simple("f_123758_");
    public static final SimpleParticleType f_123759_ = simple("f_123759_");
    public static final SimpleParticleType f_123760_ = simple("f_123760_");
    public static final SimpleParticleType f_123762_ = simple("f_123762_");
    public static final SimpleParticleType f_123765_ = simple("f_123765_");
    public static final SimpleParticleType f_123769_ = simple("f_123769_");
    public static final SimpleParticleType f_123771_ = simple("f_123771_");
    public static final SimpleParticleType f_123772_ = simple("f_123772_");
    public static final SimpleParticleType f_123774_ = simple("f_123774_");
    public static final SimpleParticleType f_123775_ = simple("f_123775_");
    public static final SimpleParticleType f_123776_ = simple("f_123776_");
    public static final SimpleParticleType f_123777_ = simple("f_123777_");
    public static final SimpleParticleType f_123780_ = simple("f_123780_");
    public static final SimpleParticleType f_123782_ = simple("f_123782_");
    public static final SimpleParticleType f_123783_ = simple("f_123783_");
    public static final SimpleParticleType f_123784_ = simple("f_123784_");
    public static final SimpleParticleType f_123785_ = simple("f_123785_");
    public static final SimpleParticleType f_123787_ = simple("f_123787_");
    public static final SimpleParticleType f_123789_ = simple("f_123789_");
    public static final SimpleParticleType f_123790_ = simple("f_123790_");
    public static final SimpleParticleType f_123792_ = simple("f_123792_");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(new ResourceLocation("minecraft", "block")); // BLOCK
    public static final SimpleParticleType f_123795_ = simple("f_123795_");
    public static final SimpleParticleType f_123796_ = simple("f_123796_");
    public static final SimpleParticleType f_123797_ = simple("f_123797_");
    public static final SimpleParticleType f_123799_ = simple("f_123799_");
    public static final SimpleParticleType f_123803_ = simple("f_123803_");
    public static final SimpleParticleType f_123808_ = simple("f_123808_");
    public static final SimpleParticleType f_123809_ = simple("f_123809_");
    public static final SimpleParticleType f_123810_ = simple("f_123810_");
    public static final SimpleParticleType f_123811_ = simple("f_123811_");
    public static final SimpleParticleType f_123813_ = simple("f_123813_");
    public static final SimpleParticleType f_123816_ = simple("f_123816_");
    public static final SimpleParticleType f_175821_ = simple("f_175821_");
    public static final SimpleParticleType f_175827_ = simple("f_175827_");
    public static final SimpleParticleType f_175830_ = simple("f_175830_");
    public static final SimpleParticleType f_175834_ = simple("f_175834_");

    /**
     * Each id is minecraft: plus the field name, so getRegistryName on f_123744_ gives
     * minecraft:f_123744_, never a vanilla id such as minecraft:flame; only f_123794_ carries a
     * vanilla id.
     */
    private static SimpleParticleType simple(String path) {
        return new SimpleParticleType(new ResourceLocation("minecraft", path));
    }
}
