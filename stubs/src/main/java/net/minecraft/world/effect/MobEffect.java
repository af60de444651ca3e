package net.minecraft.world.effect;

// Stand-in of MobEffect (Minecraft 1.18.2): an effect kind with its category, colour and registry name.
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private String name;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    MobEffect named(String name) {
        this.name = name;
        return this;
    }

    public MobEffectCategory m_19483_() { // getCategory
        return this.category;
    }

    public boolean m_19486_() { // isBeneficial
        return this.category == MobEffectCategory.BENEFICIAL;
    }

    public int m_19484_() { // getColor
        return this.color;
    }

    public String m_19481_() { // getDescriptionId
        return this.name == null ? "effect" : "effect." + this.name.replace(':', '.');
    }

    @Override
    public String toString() {
        return this.name;
    }
}
