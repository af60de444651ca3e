// Working replacement of the familiars core API: add-on data handlers whose data the core saves at logout and hands back at login (see PlayerEventHandler).
package net.eltario.familiarsmod.familiars.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarDataHandler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Each handler's tag is kept in the player's persistent data, in the compound DATA_KEY, under the
 * handler's id, so it lives as long as the player's saved data.
 */
public class FamiliarDataHandlerRegistry {
    public static final String DATA_KEY = "FamiliarsModHandlerData";

    private static final Map<ResourceLocation, IFamiliarDataHandler> HANDLERS = new LinkedHashMap<>();

    public static synchronized void registerHandler(ResourceLocation id, IFamiliarDataHandler handler) {
        HANDLERS.put(id, handler);
    }

    /** Lets every handler fill a fresh tag and stores it under the handler's id. */
    public static synchronized void saveAll(ServerPlayer player) {
        CompoundTag persistent = player.getPersistentData();
        CompoundTag all = persistent.m_128469_(DATA_KEY);
        for (Map.Entry<ResourceLocation, IFamiliarDataHandler> entry : HANDLERS.entrySet()) {
            CompoundTag tag = new CompoundTag();
            entry.getValue().saveData(player, tag);
            all.m_128365_(entry.getKey().toString(), tag);
        }
        persistent.m_128365_(DATA_KEY, all);
    }

    /** Hands every handler the tag stored for it (only when one was stored). */
    public static synchronized void loadAll(ServerPlayer player) {
        CompoundTag all = player.getPersistentData().m_128469_(DATA_KEY);
        for (Map.Entry<ResourceLocation, IFamiliarDataHandler> entry : HANDLERS.entrySet()) {
            String key = entry.getKey().toString();
            if (all.m_128441_(key)) {
                entry.getValue().loadData(player, all.m_128469_(key));
            }
        }
    }
}
