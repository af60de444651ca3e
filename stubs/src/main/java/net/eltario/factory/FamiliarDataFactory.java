// Working replacement of the familiars core API: the add-on's gate checks and quest trackers; the state lives in QuestActionManager and AbilityActionManager.
package net.eltario.factory;

import java.util.UUID;

import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.quest.QuestActionManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

/**
 * Decisions:
 * - zInitializePreemptiveQuestChecks: true only for a non-null player on the server with an open
 *   record of that quest (a locked familiar's unlock quest, or a later quest of the active familiar;
 *   not completed; see QuestActionManager). The PlayerTickEvent variant also needs the END phase,
 *   so a quest counts once per tick.
 * - zInitializePreemptiveAbilityChecks: true only for a non-null player on the server whose active
 *   familiar declares that ability.
 * - The trackers act on the quest's open records; zTRACKER_NoCompletion caps at target and answers
 *   whether stored progress changed; SetDirectValue sets it as given (also lower).
 * - zTRACKER_ResetQuestProgress resets the open records (the active familiar's later quest, or the
 *   locked familiars' unlock quest), which is the scope the passed active familiar names.
 */
public class FamiliarDataFactory {
    public static boolean zInitializePreemptiveQuestChecks(Player player, String questName) {
        return onServer(player) && !QuestActionManager.getInstance().getOpenQuests(player, questName).isEmpty();
    }

    public static boolean zInitializePreemptiveQuestChecks(Player player, String questName, TickEvent.PlayerTickEvent event) {
        if (event == null || event.phase != TickEvent.Phase.END) return false;
        return zInitializePreemptiveQuestChecks(player, questName);
    }

    public static boolean zInitializePreemptiveAbilityChecks(Player player, String abilityId) {
        return onServer(player) && AbilityActionManager.hasEquippedFamiliarWithAbility(player, abilityId);
    }

    private static boolean onServer(Player player) {
        return player != null && player.f_19853_ != null && !player.f_19853_.f_46443_;
    }

    public static boolean zTRACKER_NoCompletion(Player player, String questName, int amount, int target) {
        return player != null && QuestActionManager.getInstance().addProgress(player, questName, amount, target);
    }

    public static void zTRACKER_NoCompletion_SetDirectValue(Player player, String questName, int value) {
        if (player != null) QuestActionManager.getInstance().setProgress(player, questName, value);
    }

    public static void zTRACKER_ManualCompletionCheck(Player player, String questName, int target) {
        if (player != null) QuestActionManager.getInstance().completeIfReached(player, questName, target);
    }

    public static void zTRACKER_ResetQuestProgress(Player player, String questName, ResourceLocation activeFamiliar) {
        if (player != null) QuestActionManager.getInstance().resetProgress(player, questName);
    }

    public static int getHighestQuestProgress(Player player, String questName) {
        return player == null ? 0 : QuestActionManager.getInstance().getHighestProgress(player, questName);
    }

    public static int getQuestProgress(UUID playerId, ResourceLocation familiarId, String questName) {
        return QuestActionManager.getInstance().getQuestProgress(playerId, familiarId, questName);
    }

    public static boolean isQuestCompleted(UUID playerId, ResourceLocation familiarId, String questName) {
        return QuestActionManager.getInstance().isQuestCompleted(playerId, familiarId, questName);
    }
}
