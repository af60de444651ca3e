package net.minecraft.world.effect;

// Stand-in of MobEffect (Minecraft 1.18.2): an effect kind with its registry name.
public class MobEffect {
    private String name;

    protected MobEffect(MobEffectCategory category, int color) {
    }

    MobEffect named(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
