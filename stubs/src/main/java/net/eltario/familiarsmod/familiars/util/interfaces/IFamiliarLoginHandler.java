// Working replacement of the familiars core API: login hooks (PlayerEventHandler), run in the order pre, data loaded, post.
package net.eltario.familiarsmod.familiars.util.interfaces;

import net.minecraft.server.level.ServerPlayer;

public interface IFamiliarLoginHandler {
    void onPreLogin(ServerPlayer player);

    void onDataLoaded(ServerPlayer player);

    void onPostLogin(ServerPlayer player);
}
