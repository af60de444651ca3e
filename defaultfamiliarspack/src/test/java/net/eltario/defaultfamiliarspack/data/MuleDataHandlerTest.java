/*
 * Drives the core's familiar handler with Forge login and logout events posted on a fresh
 * TestWorld level and player, then reads the active mule's inventory slot by slot. Each test fills
 * slots on the summoned mule, runs the event sequence, and checks that the mule active at the end
 * holds the same stacks in the same slots.
 */
package net.eltario.defaultfamiliarspack.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;

/**
 * The mule's satchel items go with the player at logout and come back in the new mule at login;
 * a dismissed mule's items wait in the player's data, through a logout with no mule out, for the
 * next summon.
 */
class MuleDataHandlerTest {
    @Test
    void satchelItemsSurviveLogoutAndLogin() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "traveller", "familiar_mule");
        FamiliarMuleEntity before = (FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player);
        // Filling slot 26 as well as slot 0 makes the check cover a slot far from the start, not
        // only the first one.
        before.getInventory().m_6836_(0, new ItemStack(Items.f_42406_, 5));
        before.getInventory().m_6836_(26, new ItemStack(Items.f_42416_, 2));

        // Logout and login go to the same player object, so the mule must be stored and removed at
        // logout and summoned again at login.
        TestWorld.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        TestWorld.post(new PlayerEvent.PlayerLoggedInEvent(player));

        FamiliarMuleEntity after = (FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player);
        // A different instance shows that the items came back through saved data and did not
        // simply stay in the old entity.
        assertNotSame(before, after);
        assertEquals(5, after.getInventory().m_8020_(0).m_41613_());
        assertEquals(Items.f_42406_, after.getInventory().m_8020_(0).m_41720_());
        assertEquals(2, after.getInventory().m_8020_(26).m_41613_());
        assertEquals(Items.f_42416_, after.getInventory().m_8020_(26).m_41720_());
    }

    @Test
    void satchelItemsSurviveADismissAndALogoutWithNoMuleOut() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Stabler", "familiar_mule");
        ((FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player)).getInventory().m_6836_(3, new ItemStack(Items.f_42406_, 7));

        // After the dismiss, the logout handler finds no active mule, so the items in slot 3 must
        // already be in the player's data for the later summon to get them back.
        FamiliarEventHandler.dismissFamiliar(player);
        TestWorld.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        TestWorld.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // setActiveFamiliar returns the entity it summoned, which is cast here. It is the first
        // mule summoned after the login.
        FamiliarMuleEntity mule = (FamiliarMuleEntity) FamiliarEventHandler.setActiveFamiliar(player,
                new ResourceLocation("defaultfamiliarspack", "familiar_mule"));

        assertEquals(7, mule.getInventory().m_8020_(3).m_41613_());
        assertEquals(Items.f_42406_, mule.getInventory().m_8020_(3).m_41720_());
    }
}
