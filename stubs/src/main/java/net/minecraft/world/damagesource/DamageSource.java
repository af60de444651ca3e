package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

// Stand-in of DamageSource (Minecraft 1.18.2): a message id plus the flags the mod reads and sets.
public class DamageSource {
    public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_(); // FALL
    /**
     * The game also makes this source bypass invulnerability; this stub has no such flag.
     */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_(); // OUT_OF_WORLD
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_(); // GENERIC

    public final String f_19326_; // msgId
    private boolean bypassArmor;

    public DamageSource(String msgId) {
        this.f_19326_ = msgId;
    }

    public static DamageSource m_19370_(LivingEntity mob) { // mobAttack
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource m_19344_(Player player) { // playerAttack
        return new EntityDamageSource("player", player);
    }

    protected DamageSource m_19380_() { // bypassArmor
        this.bypassArmor = true;
        return this;
    }

    public String m_19385_() { // getMsgId
        return this.f_19326_;
    }

    @Nullable
    public Entity m_7640_() { // getDirectEntity
        return this.m_7639_();
    }

    @Nullable
    public Entity m_7639_() { // getEntity
        return null;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.f_19326_ + ")";
    }
}
