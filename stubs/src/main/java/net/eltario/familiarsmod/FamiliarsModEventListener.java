// Working replacement of the familiars core API: the core's mod-bus listener: stores each RegisterFamiliarEvent, and at common setup binds the core's Forge-bus handlers.
package net.eltario.familiarsmod;

import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.handler.PlayerEventHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * The add-on binds this class to its mod bus (static handlers only). The core's own Forge-bus
 * handlers are bound here at FMLCommonSetupEvent, once:
 * PlayerEventHandler (PlayerLoggedInEvent / PlayerLoggedOutEvent: data handlers and login/logout hooks)
 * and FamiliarEventHandler (PlayerTickEvent: ticking abilities and effect processors).
 * A test that does not run common setup calls bindForgeBus() itself.
 */
public class FamiliarsModEventListener {
    private static boolean forgeBusBound = false;

    /** Stores the familiar before post returns (registerBothTypes follows right after). */
    @SubscribeEvent
    public static void onRegisterFamiliar(RegisterFamiliarEvent event) {
        FamiliarRegistryAPI.registerFamiliar(event);
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        bindForgeBus();
    }

    public static synchronized void bindForgeBus() {
        if (forgeBusBound) return;
        forgeBusBound = true;
        MinecraftForge.EVENT_BUS.register(PlayerEventHandler.class);
        MinecraftForge.EVENT_BUS.register(FamiliarEventHandler.class);
    }
}
