// Working replacement of the familiars core API: add-on handlers run when a familiar entity is set up (summoned) or removed (dismissed), see FamiliarEventHandler.
package net.eltario.familiarsmod.familiars.api;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarEntityHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class FamiliarEntityHandlerRegistry {
    private static final List<IFamiliarEntityHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerHandler(IFamiliarEntityHandler handler) {
        HANDLERS.add(handler);
    }

    public static void runSetup(LivingEntity familiar, Player owner, ResourceLocation familiarId) {
        UUID ownerId = owner.m_142081_();
        for (IFamiliarEntityHandler handler : HANDLERS) {
            if (handler.canHandle(familiar)) handler.onSetup(familiar, owner, ownerId, familiarId);
        }
    }

    public static void runRemove(LivingEntity familiar, Player owner) {
        for (IFamiliarEntityHandler handler : HANDLERS) {
            if (handler.canHandle(familiar)) handler.onRemove(familiar, owner);
        }
    }
}
