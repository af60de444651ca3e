// Working replacement of the familiars core API: a handler whose data the core saves and loads with the player (FamiliarDataHandlerRegistry).
package net.eltario.familiarsmod.familiars.util.interfaces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public interface IFamiliarDataHandler {
    void saveData(ServerPlayer player, CompoundTag tag);

    void loadData(ServerPlayer player, CompoundTag tag);
}
