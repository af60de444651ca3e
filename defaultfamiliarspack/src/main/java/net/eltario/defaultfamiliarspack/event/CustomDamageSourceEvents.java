package net.eltario.defaultfamiliarspack.event;

import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.player.Player;

/**
 * Damage sources of familiar abilities that are shared outside one familiar class.
 */
public class CustomDamageSourceEvents {

    // Custom damage source for the Panda's Boss Slam, dealt by the player who slammed
    public static class DamageSourceBossSlam extends EntityDamageSource {
        /**
         * The id passed to super and the value returned by m_19385_() are the same "bossSlam"
         * string; keep them matching.
         */
        public DamageSourceBossSlam(Player player) {
            super("bossSlam", player);
            this.m_19380_();
        }

        @Override
        public String m_19385_() {
            return "bossSlam";
        }
    }
}
