/*
 * Wires one shared MuleDataHandler into the familiars API. registerHandlers passes that same
 * instance to the login hooks, logout hooks, entity handler registry and data handler registry
 * under the id defaultfamiliarspack:mule_data. All four callback paths therefore read and write a
 * single set of mule inventory logic.
 */
package net.eltario.defaultfamiliarspack.data;

import net.minecraft.resources.ResourceLocation;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarDataHandlerRegistry;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarEntityHandlerRegistry;
import net.eltario.familiarsreimaginedapi.familiars.handler.PlayerEventHandler;

public class DefaultFamiliarsDataRegistry {
    
    private static final MuleDataHandler MULE_HANDLER = new MuleDataHandler();

    public static void registerHandlers() {
        PlayerEventHandler.registerFamiliarLoginHooks(MULE_HANDLER);
        PlayerEventHandler.registerFamiliarLogoutHooks(MULE_HANDLER);
        
        FamiliarEntityHandlerRegistry.registerHandler(MULE_HANDLER);
        
        FamiliarDataHandlerRegistry.registerHandler(new ResourceLocation("defaultfamiliarspack", "mule_data"), MULE_HANDLER);
    }
}
