// Working replacement of the familiars core API: per player, per familiar ints (kept in QuestWorldDataManager's store), last positions and temporarily placed blocks.
package net.eltario.factory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/**
 * Decisions:
 * - getDistanceToPreviousPosition stores the player's floored X/Z when none is stored yet and then
 *   answers 0 (the first call sets the starting point).
 * - Temporary blocks are kept per player and familiar with the game time they expire at.
 *   trackTemporaryBlock names no group, so clearExpiredTrackedBlocks returns all of the familiar's
 *   expired blocks whatever prefix it is asked for (Strider asks for "obsidian_").
 */
public class PersistentDataFactory {
    /** player -> familiar -> block -> game time it expires at */
    private static final Map<UUID, Map<ResourceLocation, Map<BlockPos, Long>>> TEMPORARY_BLOCKS = new ConcurrentHashMap<>();

    public static int getPersistentInt(Player player, ResourceLocation familiarId, String key, int def) {
        CompoundTag data = QuestWorldDataManager.getInstance().getFamiliarPersistentData(player, familiarId);
        return data.m_128441_(key) ? data.m_128451_(key) : def;
    }

    public static void setPersistentInt(Player player, ResourceLocation familiarId, String key, int value) {
        QuestWorldDataManager.getInstance().setFamiliarPersistentData(player, familiarId, key, value);
    }

    public static boolean hasPersistentKey(Player player, ResourceLocation familiarId, String key) {
        return QuestWorldDataManager.getInstance().getFamiliarPersistentData(player, familiarId).m_128441_(key);
    }

    public static double getDistanceToPreviousPosition(Player player, ResourceLocation familiarId, String xKey, String zKey) {
        CompoundTag stored = QuestWorldDataManager.getInstance().getFamiliarPersistentData(player, familiarId);
        if (!stored.m_128441_(xKey) || !stored.m_128441_(zKey)) {
            storePosition(player, familiarId, xKey, zKey);
            return 0.0;
        }
        double dx = player.m_20185_() - stored.m_128451_(xKey);
        double dz = player.m_20189_() - stored.m_128451_(zKey);
        return Math.sqrt(dx * dx + dz * dz);
    }

    /** Stores the floored X/Z when the player is at least minDistance from the stored one. */
    public static boolean updatePositionIfMoved(Player player, ResourceLocation familiarId, String xKey, String zKey, double minDistance) {
        boolean stored = hasPersistentKey(player, familiarId, xKey) && hasPersistentKey(player, familiarId, zKey);
        if (stored && getDistanceToPreviousPosition(player, familiarId, xKey, zKey) < minDistance) return false;
        storePosition(player, familiarId, xKey, zKey);
        return true;
    }

    private static void storePosition(Player player, ResourceLocation familiarId, String xKey, String zKey) {
        setPersistentInt(player, familiarId, xKey, (int) Math.floor(player.m_20185_()));
        setPersistentInt(player, familiarId, zKey, (int) Math.floor(player.m_20189_()));
    }

    public static void trackTemporaryBlock(Player player, ResourceLocation familiarId, BlockPos pos, int durationTicks) {
        TEMPORARY_BLOCKS.computeIfAbsent(player.m_142081_(), k -> new ConcurrentHashMap<>())
                .computeIfAbsent(familiarId, k -> new ConcurrentHashMap<>())
                .put(pos, player.f_19853_.m_46467_() + durationTicks);
    }

    /** Removes and returns the familiar's tracked blocks whose time has passed. */
    public static Set<BlockPos> clearExpiredTrackedBlocks(Player player, ResourceLocation familiarId, String prefix, ServerLevel level) {
        Set<BlockPos> expired = new HashSet<>();
        Map<ResourceLocation, Map<BlockPos, Long>> byFamiliar = TEMPORARY_BLOCKS.get(player.m_142081_());
        Map<BlockPos, Long> blocks = byFamiliar == null ? null : byFamiliar.get(familiarId);
        if (blocks == null) return expired;
        long now = level.m_46467_();
        for (Iterator<Map.Entry<BlockPos, Long>> it = blocks.entrySet().iterator(); it.hasNext();) {
            Map.Entry<BlockPos, Long> entry = it.next();
            if (now >= entry.getValue()) {
                expired.add(entry.getKey());
                it.remove();
            }
        }
        return expired;
    }
}
