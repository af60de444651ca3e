// Working replacement of the familiars core API: manual per-player cooldowns under the add-on's own keys (separate from the ability annotations' cooldowns).
package net.eltario.factory;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/** A cooldown ends at the level's game time when it was set plus its ticks. */
public class CooldownFactory {
    /**
     * One table of cooldowns: player -> key -> game time when it is ready again. The add-on's keys
     * have their own table here; AbilityActionManager keeps another for the annotation cooldowns.
     */
    public static class Table {
        private final Map<UUID, Map<String, Long>> readyAt = new ConcurrentHashMap<>();

        public boolean isOnCooldown(Player player, String key) {
            Map<String, Long> times = readyAt.get(player.m_142081_());
            Long ready = times == null ? null : times.get(key);
            return ready != null && player.f_19853_.m_46467_() < ready;
        }

        public void setCooldown(Player player, String key, int ticks) {
            readyAt.computeIfAbsent(player.m_142081_(), k -> new ConcurrentHashMap<>())
                    .put(key, player.f_19853_.m_46467_() + ticks);
        }
    }

    private static final Table MANUAL = new Table();

    public static boolean isOnCooldown(Player player, String key) {
        return MANUAL.isOnCooldown(player, key);
    }

    public static void setCooldown(Player player, String key, int ticks) {
        MANUAL.setCooldown(player, key, ticks);
    }
}
