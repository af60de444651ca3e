// Working replacement of the familiars core API: every player's quest progress and completion, per (player, familiar, quest); completing a familiar's unlock quest unlocks it.
package net.eltario.familiarsmod.familiars.quest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Decisions (from the callers, FamiliarFox.worldWalker2 above all):
 * - Progress is stored per (player, familiar, quest name). The add-on's name-only calls act on the
 *   quest's "open" records for that player: a familiar's unlock quest (its first) is open while the
 *   familiar is still locked; any later quest (an ability-slot quest) is open while that familiar
 *   is the player's active one. Completed quests are never open again.
 * - Adding progress caps it at the target the caller passes and never completes; completion comes
 *   from complete(...) (manual checks, constructKillQuest/constructTimedQuest/processMovementQuest at
 *   their target, item quests at their target unless ManualCompletionCheckItemQuest).
 * - Completing an unlock quest unlocks the familiar (FamiliarUnlockManager); a completed later
 *   quest is that ability slot unlocked (AbilitySlotUnlockManager).
 * - Reset sets open records back to 0 (completed ones keep their progress).
 * - Highest progress is the maximum over the open records, 0 when none is open.
 */
public class QuestActionManager {
    private static final QuestActionManager INSTANCE = new QuestActionManager();

    /** player -> familiar -> quest -> progress */
    private final Map<UUID, Map<ResourceLocation, Map<String, Integer>>> progress = new ConcurrentHashMap<>();
    /** player -> familiar -> completed quests */
    private final Map<UUID, Map<ResourceLocation, Set<String>>> completed = new ConcurrentHashMap<>();

    public static QuestActionManager getInstance() {
        return INSTANCE;
    }

    public boolean isQuestCompleted(UUID playerId, ResourceLocation familiarId, String questName) {
        if (playerId == null || familiarId == null) return false;
        Map<ResourceLocation, Set<String>> byFamiliar = completed.get(playerId);
        Set<String> quests = byFamiliar == null ? null : byFamiliar.get(familiarId);
        return quests != null && quests.contains(questName);
    }

    public int getQuestProgress(UUID playerId, ResourceLocation familiarId, String questName) {
        if (playerId == null || familiarId == null) return 0;
        Map<ResourceLocation, Map<String, Integer>> byFamiliar = progress.get(playerId);
        Map<String, Integer> quests = byFamiliar == null ? null : byFamiliar.get(familiarId);
        Integer value = quests == null ? null : quests.get(questName);
        return value == null ? 0 : value;
    }

    private void setProgress(UUID playerId, ResourceLocation familiarId, String questName, int value) {
        progress.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(familiarId, k -> new ConcurrentHashMap<>())
                .put(questName, value);
    }

    /** The quest's open records for the player (see the class comment). */
    public List<QuestRegistry.QuestInfo> getOpenQuests(Player player, String questName) {
        List<QuestRegistry.QuestInfo> open = new ArrayList<>();
        if (player == null) return open;
        UUID playerId = player.m_142081_();
        ResourceLocation active = FamiliarEventHandler.getActiveFamiliarId(player);
        for (QuestRegistry.QuestInfo quest : QuestRegistry.getQuestsNamed(questName)) {
            if (isQuestCompleted(playerId, quest.familiarId(), questName)) continue;
            boolean isOpen = quest.isUnlockQuest()
                    ? !FamiliarUnlockManager.getInstance().isFamiliarUnlocked(playerId, quest.familiarId())
                    : quest.familiarId().equals(active);
            if (isOpen) open.add(quest);
        }
        return open;
    }

    /** Adds amount to each open record, capped at target. True when any stored progress changed. */
    public boolean addProgress(Player player, String questName, int amount, int target) {
        boolean changed = false;
        for (QuestRegistry.QuestInfo quest : getOpenQuests(player, questName)) {
            changed |= addProgress(player.m_142081_(), quest, amount, target);
        }
        return changed;
    }

    /** Adds amount to one record, capped at target. True when its stored progress changed. */
    public boolean addProgress(UUID playerId, QuestRegistry.QuestInfo quest, int amount, int target) {
        int old = getQuestProgress(playerId, quest.familiarId(), quest.name());
        int now = (int) Math.max(0, Math.min((long) old + amount, target));
        if (old >= target || now == old) return false;
        setProgress(playerId, quest.familiarId(), quest.name(), now);
        return true;
    }

    /** Sets each open record to value (also lower than before). */
    public void setProgress(Player player, String questName, int value) {
        for (QuestRegistry.QuestInfo quest : getOpenQuests(player, questName)) {
            setProgress(player.m_142081_(), quest.familiarId(), questName, Math.max(0, value));
        }
    }

    /** Completes each open record whose progress has reached target; idempotent. */
    public void completeIfReached(Player player, String questName, int target) {
        for (QuestRegistry.QuestInfo quest : getOpenQuests(player, questName)) {
            if (getQuestProgress(player.m_142081_(), quest.familiarId(), questName) >= target) {
                complete(player.m_142081_(), quest);
            }
        }
    }

    /** Raises each open record to min(value, target) when that is higher (item quests). */
    public void raiseProgress(Player player, String questName, int value, int target) {
        for (QuestRegistry.QuestInfo quest : getOpenQuests(player, questName)) {
            int now = Math.min(value, target);
            if (now > getQuestProgress(player.m_142081_(), quest.familiarId(), questName)) {
                setProgress(player.m_142081_(), quest.familiarId(), questName, now);
            }
        }
    }

    /** Sets each open record back to 0. */
    public void resetProgress(Player player, String questName) {
        setProgress(player, questName, 0);
    }

    public int getHighestProgress(Player player, String questName) {
        int highest = 0;
        for (QuestRegistry.QuestInfo quest : getOpenQuests(player, questName)) {
            highest = Math.max(highest, getQuestProgress(player.m_142081_(), quest.familiarId(), questName));
        }
        return highest;
    }

    /** Marks the quest completed for the player; an unlock quest unlocks its familiar. */
    public void complete(UUID playerId, QuestRegistry.QuestInfo quest) {
        boolean added = completed.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(quest.familiarId(), k -> ConcurrentHashMap.newKeySet())
                .add(quest.name());
        if (added && quest.isUnlockQuest()) {
            FamiliarUnlockManager.getInstance().unlockFamiliar(playerId, quest.familiarId());
        }
    }
}
