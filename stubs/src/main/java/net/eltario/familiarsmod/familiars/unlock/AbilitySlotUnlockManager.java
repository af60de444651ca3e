// Working replacement of the familiars core API: ability slots: a familiar's quests after its first (unlock) quest each unlock one more ability slot for the player.
package net.eltario.familiarsmod.familiars.unlock;

import java.util.UUID;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * Slot 0 comes with the familiar; slot n is unlocked when the player has completed the familiar's
 * quest n (declaration order, see QuestRegistry; QuestActionManager records the completion), so
 * no slot table is kept. Abilities are not gated by slots here: the add-on's checks ask only
 * whether the active familiar owns the ability.
 */
public class AbilitySlotUnlockManager {
    private static final AbilitySlotUnlockManager INSTANCE = new AbilitySlotUnlockManager();

    public static AbilitySlotUnlockManager getInstance() {
        return INSTANCE;
    }

    /** True when questName is one of the familiar's ability-slot quests (not its unlock quest). */
    public boolean isAbilitySlotQuestForFamiliar(UUID playerId, ResourceLocation familiarId, String questName) {
        QuestRegistry.QuestInfo quest = QuestRegistry.getQuest(familiarId, questName);
        return quest != null && !quest.isUnlockQuest();
    }
}
