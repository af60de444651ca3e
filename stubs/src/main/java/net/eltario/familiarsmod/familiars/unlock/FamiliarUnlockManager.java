// Working replacement of the familiars core API: which familiars each player has unlocked.
package net.eltario.familiarsmod.familiars.unlock;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * A familiar unlocks when its player completes its unlock quest (QuestActionManager calls
 * unlockFamiliar) or through unlockFamiliar directly (the ritual helpers, the tests).
 * Read on the client by renderers, so the table is concurrent.
 */
public class FamiliarUnlockManager {
    private static final FamiliarUnlockManager INSTANCE = new FamiliarUnlockManager();

    private final Map<UUID, Set<ResourceLocation>> unlocked = new ConcurrentHashMap<>();

    public static FamiliarUnlockManager getInstance() {
        return INSTANCE;
    }

    public boolean isFamiliarUnlocked(UUID playerId, ResourceLocation familiarId) {
        if (playerId == null || familiarId == null) return false;
        Set<ResourceLocation> familiars = unlocked.get(playerId);
        return familiars != null && familiars.contains(familiarId);
    }

    /** Unlocks the familiar for that player; true when it was locked before. */
    public boolean unlockFamiliar(UUID playerId, ResourceLocation familiarId) {
        return unlocked.computeIfAbsent(playerId, k -> ConcurrentHashMap.newKeySet()).add(familiarId);
    }

    /** The ids of the familiars declaring a quest of that name (a new, mutable set; never null). */
    public Set<ResourceLocation> getFamiliarsWithQuest(UUID playerId, String questName) {
        Set<ResourceLocation> familiars = new HashSet<>();
        for (QuestRegistry.QuestInfo quest : QuestRegistry.getQuestsNamed(questName)) {
            familiars.add(quest.familiarId());
        }
        return familiars;
    }
}
