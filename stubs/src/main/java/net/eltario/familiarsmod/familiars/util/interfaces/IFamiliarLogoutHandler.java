// Working replacement of the familiars core API: logout hooks (PlayerEventHandler), run in the order pre, save, cleanup.
package net.eltario.familiarsmod.familiars.util.interfaces;

import net.minecraft.server.level.ServerPlayer;

public interface IFamiliarLogoutHandler {
    void onPreLogout(ServerPlayer player);

    void onSaveData(ServerPlayer player);

    void onCleanup(ServerPlayer player);
}
