package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

// Stand-in of ParticleTypes (Minecraft 1.18.2): the particles the mod names, one object each, named by SRG name and identified by it; f_123794_ (BLOCK) takes a block state, the others are simple.
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123744_"));
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123745_"));
    public static final SimpleParticleType f_123746_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123746_"));
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123747_"));
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123748_"));
    public static final SimpleParticleType f_123749_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123749_"));
    public static final SimpleParticleType f_123750_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123750_"));
    public static final SimpleParticleType f_123753_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123753_"));
    public static final SimpleParticleType f_123754_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123754_"));
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123755_"));
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123756_"));
    public static final SimpleParticleType f_123758_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123758_"));
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123759_"));
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123760_"));
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123762_"));
    public static final SimpleParticleType f_123765_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123765_"));
    public static final SimpleParticleType f_123769_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123769_"));
    public static final SimpleParticleType f_123771_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123771_"));
    public static final SimpleParticleType f_123772_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123772_"));
    public static final SimpleParticleType f_123774_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123774_"));
    public static final SimpleParticleType f_123775_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123775_"));
    public static final SimpleParticleType f_123776_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123776_"));
    public static final SimpleParticleType f_123777_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123777_"));
    public static final SimpleParticleType f_123780_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123780_"));
    public static final SimpleParticleType f_123782_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123782_"));
    public static final SimpleParticleType f_123783_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123783_"));
    public static final SimpleParticleType f_123784_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123784_"));
    public static final SimpleParticleType f_123785_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123785_"));
    public static final SimpleParticleType f_123787_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123787_"));
    public static final SimpleParticleType f_123789_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123789_"));
    public static final SimpleParticleType f_123790_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123790_"));
    public static final SimpleParticleType f_123792_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123792_"));
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(new ResourceLocation("minecraft", "block")); // BLOCK
    public static final SimpleParticleType f_123795_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123795_"));
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123796_"));
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123797_"));
    public static final SimpleParticleType f_123799_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123799_"));
    public static final SimpleParticleType f_123803_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123803_"));
    public static final SimpleParticleType f_123808_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123808_"));
    public static final SimpleParticleType f_123809_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123809_"));
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123810_"));
    public static final SimpleParticleType f_123811_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123811_"));
    public static final SimpleParticleType f_123813_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123813_"));
    public static final SimpleParticleType f_123816_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123816_"));
    public static final SimpleParticleType f_175821_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_175821_"));
    public static final SimpleParticleType f_175827_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_175827_"));
    public static final SimpleParticleType f_175830_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_175830_"));
    public static final SimpleParticleType f_175834_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_175834_"));
}
