// Working replacement of the familiars core API: ready-made quest trackers (kill, timed, movement) and the mirrors of FamiliarDataFactory's trackers.
package net.eltario.familiarsmod.familiars.constructors;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.eltario.familiarsmod.familiars.quest.QuestActionManager;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;
import net.eltario.factory.FamiliarDataFactory;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * The construct/process trackers gate themselves like the add-on's handlers do
 * (FamiliarDataFactory.zInitializePreemptiveQuestChecks: server side, open quest, END phase for
 * ticks) and complete the quest at its target.
 * processMovementQuest keeps, per familiar record, the last floored position under the keys
 * quest+"LastX" / quest+"LastZ" in QuestWorldDataManager (the keys FamiliarFox clears on damage);
 * with none stored it stores the position; each whole block of horizontal distance from it adds 1
 * and moves the stored position.
 */
public class QuestConstructors {
    public static void noCompletionTracker(Player player, String questName, int amount, int target) {
        FamiliarDataFactory.zTRACKER_NoCompletion(player, questName, amount, target);
    }

    public static void manualCompletionTrackerCheck(Player player, String questName, int target) {
        FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, questName, target);
    }

    public static void resetQuestProgress(Player player, String questName, ResourceLocation activeFamiliar) {
        FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, questName, activeFamiliar);
    }

    public static int getQuestProgressForActions(Player player, String questName) {
        return FamiliarDataFactory.getHighestQuestProgress(player, questName);
    }

    /** A player's kill of an entity of that type adds 1; the quest completes at target. */
    public static void constructKillQuest(LivingDeathEvent event, EntityType<?> type, String questName, int target) {
        Entity killer = event.getSource().m_7639_();
        if (!(killer instanceof Player player)) return;
        if (event.getEntity().m_6095_() != type) return;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, questName)) return;
        QuestActionManager.getInstance().addProgress(player, questName, 1, target);
        QuestActionManager.getInstance().completeIfReached(player, questName, target);
    }

    /** Each server tick (END phase) adds 1; the quest completes at target. */
    public static void constructTimedQuest(TickEvent.PlayerTickEvent event, String questName, int target) {
        Player player = event.player;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, questName, event)) return;
        QuestActionManager.getInstance().addProgress(player, questName, 1, target);
        QuestActionManager.getInstance().completeIfReached(player, questName, target);
    }

    /** Adds the whole blocks walked horizontally since the stored position; completes at target. */
    public static void processMovementQuest(Player player, String questName, int target) {
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, questName)) return;
        QuestActionManager quests = QuestActionManager.getInstance();
        QuestWorldDataManager data = QuestWorldDataManager.getInstance();
        String xKey = questName + "LastX";
        String zKey = questName + "LastZ";
        int x = (int) Math.floor(player.m_20185_());
        int z = (int) Math.floor(player.m_20189_());
        for (QuestRegistry.QuestInfo quest : quests.getOpenQuests(player, questName)) {
            CompoundTag stored = data.getFamiliarPersistentData(player, quest.familiarId());
            if (!stored.m_128441_(xKey) || !stored.m_128441_(zKey)) {
                data.setFamiliarPersistentData(player, quest.familiarId(), xKey, x);
                data.setFamiliarPersistentData(player, quest.familiarId(), zKey, z);
                continue;
            }
            double dx = x - stored.m_128451_(xKey);
            double dz = z - stored.m_128451_(zKey);
            int blocks = (int) Math.floor(Math.sqrt(dx * dx + dz * dz));
            if (blocks < 1) continue;
            quests.addProgress(player.m_142081_(), quest, blocks, target);
            data.setFamiliarPersistentData(player, quest.familiarId(), xKey, x);
            data.setFamiliarPersistentData(player, quest.familiarId(), zKey, z);
        }
        quests.completeIfReached(player, questName, target);
    }
}
