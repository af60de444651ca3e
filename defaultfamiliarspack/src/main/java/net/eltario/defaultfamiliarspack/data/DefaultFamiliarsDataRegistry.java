/*
 * Connects one shared MuleDataHandler instance to the familiars mod's login, logout, entity and
 * data handler registries, so all four callbacks act on the same object.
 */
package net.eltario.defaultfamiliarspack.data;

import net.minecraft.resources.ResourceLocation;
import net.eltario.familiarsmod.familiars.api.FamiliarDataHandlerRegistry;
import net.eltario.familiarsmod.familiars.api.FamiliarEntityHandlerRegistry;
import net.eltario.familiarsmod.familiars.handler.PlayerEventHandler;

public class DefaultFamiliarsDataRegistry {
    /**
     * A single static instance is reused across every registry below.
     */
    private static final MuleDataHandler MULE_HANDLER = new MuleDataHandler();

    public static void registerHandlers() {
        // Register mule handler for data, entity, and login/logout handling
        PlayerEventHandler.registerFamiliarLoginHooks(MULE_HANDLER);
        PlayerEventHandler.registerFamiliarLogoutHooks(MULE_HANDLER);
        FamiliarEntityHandlerRegistry.registerHandler(MULE_HANDLER);
        // The id defaultfamiliarspack:mule_data names the saved-data entry whose tag the familiars
        // mod hands to saveData and loadData.
        FamiliarDataHandlerRegistry.registerHandler(new ResourceLocation("defaultfamiliarspack", "mule_data"), MULE_HANDLER);
    }
}
