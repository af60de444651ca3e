// Working replacement of the familiars core API: a handler told when a familiar entity is set up or removed (FamiliarEntityHandlerRegistry).
package net.eltario.familiarsmod.familiars.util.interfaces;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface IFamiliarEntityHandler {
    /** The core calls onSetup/onRemove only when this is true. */
    boolean canHandle(LivingEntity familiar);

    void onSetup(LivingEntity familiar, Player owner, UUID ownerId, ResourceLocation familiarId);

    /** Called before the entity goes away. */
    void onRemove(LivingEntity familiar, Player owner);
}
