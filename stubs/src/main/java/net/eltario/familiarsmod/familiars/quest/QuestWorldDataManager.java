// Working replacement of the familiars core API: per player, per familiar (or any id) int store, kept in the player's persistent data.
package net.eltario.familiarsmod.familiars.quest;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Values live in the player's persistent data: compound ROOT_KEY -> compound "&lt;familiar id&gt;" ->
 * int per key, so they survive with the player and are independent of quest progress (resets do
 * not touch them).
 */
public class QuestWorldDataManager {
    public static final String ROOT_KEY = "FamiliarsModQuestData";
    private static final QuestWorldDataManager INSTANCE = new QuestWorldDataManager();

    public static QuestWorldDataManager getInstance() {
        return INSTANCE;
    }

    public void setFamiliarPersistentData(Player player, ResourceLocation familiarId, String key, int value) {
        CompoundTag data = getFamiliarPersistentData(player, familiarId);
        data.m_128405_(key, value);
        store(player, familiarId, data);
    }

    /** The familiar's stored values (an empty tag when none; never null). */
    public CompoundTag getFamiliarPersistentData(Player player, ResourceLocation familiarId) {
        return player.getPersistentData().m_128469_(ROOT_KEY).m_128469_(familiarId.toString());
    }

    public void clearFamiliarKeys(Player player, ResourceLocation familiarId, String... keys) {
        CompoundTag data = getFamiliarPersistentData(player, familiarId);
        for (String key : keys) data.m_128473_(key);
        store(player, familiarId, data);
    }

    private void store(Player player, ResourceLocation familiarId, CompoundTag data) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        root.m_128365_(familiarId.toString(), data);
        player.getPersistentData().m_128365_(ROOT_KEY, root);
    }
}
