// Working replacement of the familiars core API: the quest table, filled by FamiliarMetadataRegistration.registerBothTypes, keyed by familiar and by quest (method) name.
package net.eltario.familiarsmod.familiars.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.minecraft.resources.ResourceLocation;

/**
 * A familiar's quests keep their declaration order. The first is its unlock quest (completing it
 * unlocks the familiar); each later one unlocks one more ability slot (AbilitySlotUnlockManager).
 * The add-on registers this class on its mod bus; the table needs no event, so it has no handlers.
 */
public class QuestRegistry {
    /**
     * @param index 0 for the unlock quest, n for the quest of ability slot n
     * @param method the annotated method: a Forge handler, or a static Set&lt;Item&gt; m() item quest
     */
    public record QuestInfo(ResourceLocation familiarId, String name, int index, Method method,
            QuestCategory category, QuestProgress progress) {
        public int target() { return progress.targetInt(); }
        public boolean isUnlockQuest() { return index == 0; }
        public boolean isItemQuest() { return method.getParameterCount() == 0; }
    }

    private static final Map<ResourceLocation, List<QuestInfo>> BY_FAMILIAR = new ConcurrentHashMap<>();
    private static final Map<String, List<QuestInfo>> BY_NAME = new ConcurrentHashMap<>();

    static void add(QuestInfo quest) {
        BY_FAMILIAR.computeIfAbsent(quest.familiarId(), k -> new CopyOnWriteArrayList<>()).add(quest);
        BY_NAME.computeIfAbsent(quest.name(), k -> new CopyOnWriteArrayList<>()).add(quest);
    }

    /** The familiar's quests in declaration order (empty when none). */
    public static List<QuestInfo> getQuests(ResourceLocation familiarId) {
        List<QuestInfo> quests = familiarId == null ? null : BY_FAMILIAR.get(familiarId);
        return quests == null ? List.of() : quests;
    }

    /** Every familiar's quest declared under that name (empty when none). */
    public static List<QuestInfo> getQuestsNamed(String questName) {
        List<QuestInfo> quests = questName == null ? null : BY_NAME.get(questName);
        return quests == null ? List.of() : quests;
    }

    public static QuestInfo getQuest(ResourceLocation familiarId, String questName) {
        for (QuestInfo quest : getQuests(familiarId)) {
            if (quest.name().equals(questName)) return quest;
        }
        return null;
    }

    public static List<QuestInfo> getAllQuests() {
        List<QuestInfo> all = new ArrayList<>();
        BY_FAMILIAR.values().forEach(all::addAll);
        return all;
    }
}
