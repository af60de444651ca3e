// Working replacement of the familiars core API: manual per-player cooldowns under the add-on's own keys (separate from the ability annotations' cooldowns).
package net.eltario.factory;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/** A cooldown ends at the level's game time when it was set plus its ticks. */
public class CooldownFactory {
    private static final Map<UUID, Map<String, Long>> READY_AT = new ConcurrentHashMap<>();

    public static boolean isOnCooldown(Player player, String key) {
        Map<String, Long> times = READY_AT.get(player.m_142081_());
        Long ready = times == null ? null : times.get(key);
        return ready != null && player.f_19853_.m_46467_() < ready;
    }

    public static void setCooldown(Player player, String key, int ticks) {
        READY_AT.computeIfAbsent(player.m_142081_(), k -> new ConcurrentHashMap<>())
                .put(key, player.f_19853_.m_46467_() + ticks);
    }
}
