// Working replacement of the familiars core API: ability slots: a familiar's quests after its first (unlock) quest each unlock one more ability slot for the player.
package net.eltario.familiarsmod.familiars.unlock;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * Slot 0 comes with the familiar; slot n is unlocked by the familiar's quest n (declaration order,
 * see QuestRegistry), completed while that familiar is active. Abilities are not gated by slots
 * here: the add-on's checks ask only whether the active familiar owns the ability.
 */
public class AbilitySlotUnlockManager {
    private static final AbilitySlotUnlockManager INSTANCE = new AbilitySlotUnlockManager();

    /** player -> familiar -> unlocked slot numbers (beyond 0) */
    private final Map<UUID, Map<ResourceLocation, Set<Integer>>> slots = new ConcurrentHashMap<>();

    public static AbilitySlotUnlockManager getInstance() {
        return INSTANCE;
    }

    /** True when questName is one of the familiar's ability-slot quests (not its unlock quest). */
    public boolean isAbilitySlotQuestForFamiliar(UUID playerId, ResourceLocation familiarId, String questName) {
        QuestRegistry.QuestInfo quest = QuestRegistry.getQuest(familiarId, questName);
        return quest != null && !quest.isUnlockQuest();
    }

    public void unlockSlot(UUID playerId, ResourceLocation familiarId, int slot) {
        slots.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(familiarId, k -> ConcurrentHashMap.newKeySet()).add(slot);
    }
}
