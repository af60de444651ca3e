/*
 * Holds one applied effect's duration, amplifier and display flags, merged by update and counted
 * down by tick.
 */
package net.minecraft.world.effect;

// Stand-in of MobEffectInstance (Minecraft 1.18.2): an effect with duration, amplifier and display flags.
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public MobEffect m_19544_() { // getEffect
        return this.effect;
    }

    public boolean m_19571_() { // isAmbient
        return this.ambient;
    }

    public int m_19557_() { // getDuration
        return this.duration;
    }

    public int m_19564_() { // getAmplifier
        return this.amplifier;
    }

    /** Merges a newly added instance of the same effect into this one, as vanilla does; true if anything changed. */
    public boolean m_19558_(MobEffectInstance other) { // update
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && this.ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != this.visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** Counts the duration down by one tick (no per-tick effect work here); false once it has run out. */
    public boolean m_19552_(net.minecraft.world.entity.LivingEntity entity, Runnable onExpirationRunOut) { // tick
        // Vanilla also runs the effect's per-tick work and calls onExpirationRunOut. Here both
        // arguments are ignored and the duration only counts down.
        if (this.duration > 0) {
            this.duration--;
        }
        return this.duration > 0;
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        // Vanilla also orders by the ambient flag and the effect colour. This orders by duration
        // alone.
        return Integer.compare(this.duration, other.duration);
    }

    @Override
    public String toString() {
        return this.effect + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
