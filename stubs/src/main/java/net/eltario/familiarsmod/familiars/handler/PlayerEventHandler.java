// Working replacement of the familiars core API: login/logout hooks, run on Forge's PlayerLoggedInEvent / PlayerLoggedOutEvent (FORGE bus; bound by FamiliarsModEventListener.bindForgeBus).
package net.eltario.familiarsmod.familiars.handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.eltario.familiarsmod.familiars.api.FamiliarDataHandlerRegistry;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarLoginHandler;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarLogoutHandler;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Login:  onPreLogin -> the active familiar chosen before is summoned again -> data handlers'
 *         loadData -> onDataLoaded -> onPostLogin.
 * Logout: onPreLogout -> onSaveData -> data handlers' saveData (the familiar entity still exists)
 *         -> the familiar entity is removed (entity handlers' onRemove; the choice is kept)
 *         -> onCleanup.
 * Only server players are handled.
 */
public class PlayerEventHandler {
    private static final List<IFamiliarLoginHandler> LOGIN_HOOKS = new CopyOnWriteArrayList<>();
    private static final List<IFamiliarLogoutHandler> LOGOUT_HOOKS = new CopyOnWriteArrayList<>();

    public static void registerFamiliarLoginHooks(IFamiliarLoginHandler handler) {
        LOGIN_HOOKS.add(handler);
    }

    public static void registerFamiliarLogoutHooks(IFamiliarLogoutHandler handler) {
        LOGOUT_HOOKS.add(handler);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        LOGIN_HOOKS.forEach(h -> h.onPreLogin(player));
        FamiliarEventHandler.resummonActiveFamiliar(player);
        FamiliarDataHandlerRegistry.loadAll(player);
        LOGIN_HOOKS.forEach(h -> h.onDataLoaded(player));
        LOGIN_HOOKS.forEach(h -> h.onPostLogin(player));
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        LOGOUT_HOOKS.forEach(h -> h.onPreLogout(player));
        LOGOUT_HOOKS.forEach(h -> h.onSaveData(player));
        FamiliarDataHandlerRegistry.saveAll(player);
        FamiliarEventHandler.removeFamiliarEntity(player);
        LOGOUT_HOOKS.forEach(h -> h.onCleanup(player));
    }
}
