// Working replacement of the familiars core API: multi-tick effect processors: each server tick, FamiliarEventHandler runs the processor of every effect a player has in activeEffects.
package net.eltario.familiarsmod.familiars.api;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Player;

/**
 * activeEffects: player -> effect key -> state, filled and emptied by the add-on itself.
 * A processor returning false ends its effect (the entry is dropped). Processors may remove their
 * own key while they run, so each tick works on a snapshot of the keys.
 */
public class FamiliarEffectRegistration {
    public static Map<UUID, Map<String, Object>> activeEffects = new ConcurrentHashMap<>();

    private static final Map<String, BiFunction<Player, Object, Boolean>> PROCESSORS = new ConcurrentHashMap<>();

    public static void registerEffectProcessor(String key, BiFunction<Player, Object, Boolean> processor) {
        PROCESSORS.put(key, processor);
    }

    /** One tick of the player's effects (server side). */
    public static void processEffects(Player player) {
        Map<String, Object> effects = activeEffects.get(player.m_142081_());
        if (effects == null || effects.isEmpty()) return;
        for (String key : new ArrayList<>(effects.keySet())) {
            Object state = effects.get(key);
            BiFunction<Player, Object, Boolean> processor = PROCESSORS.get(key);
            if (state == null || processor == null) continue;
            Boolean keep = processor.apply(player, state);
            if (keep == null || !keep) effects.remove(key, state);
        }
    }
}
