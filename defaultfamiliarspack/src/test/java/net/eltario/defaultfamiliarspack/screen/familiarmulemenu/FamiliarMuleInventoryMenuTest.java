/*
 * Tests the mule familiar's satchel: the openPackkeeperSatchel ability key must open a
 * FamiliarMuleInventoryMenu over the active mule's own inventory object, together with a matching
 * client screen. Menu slots 0 to 26 are the satchel and 27 to 62 the player's inventory, which the
 * shift-click test relies on. The screen's background drawing is captured by overriding its blit
 * method.
 */
package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;

/**
 * The Packkeeper's Satchel hotkey opens the mule's own inventory as a menu, and its screen on the
 * client, drawn on the game's chest background; shift-clicks move stacks between satchel and player, and the menu lasts while the mule does.
 */
class FamiliarMuleInventoryMenuTest {
    @Test
    void satchelOpensAsAMenuOnTheMulesInventory() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Packer", "familiar_mule");
        FamiliarMuleEntity mule = (FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player);
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        // Satchel slot 4 is filled so the test can check that menu slot 4 shows this very stack,
        // compared by reference.
        mule.getInventory().m_6836_(4, bread);

        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "openPackkeeperSatchel"));

        FamiliarMuleInventoryMenu menu = assertInstanceOf(FamiliarMuleInventoryMenu.class, player.f_36096_);
        assertSame(mule.getInventory(), menu.getSatchel());
        assertSame(bread, menu.m_38853_(4).m_7993_());
        // The same key press must also leave the screen as the client's current screen, and its
        // menu must show the same stack.
        FamiliarMuleInventoryScreen screen = assertInstanceOf(FamiliarMuleInventoryScreen.class, Minecraft.m_91087_().f_91080_);
        assertSame(bread, screen.m_6262_().m_38853_(4).m_7993_());
        // Only the ending of the message is fixed; the part before it is left open.
        assertTrue(TestWorld.lastMessage(player).endsWith("'s Satchel!"));

        // One frame in a 276x200 window: the 176x168 image centred, its three satchel rows, then the inventory part.
        List<List<Integer>> blits = new ArrayList<>();
        // The anonymous subclass records each blit's position, texture offset and size instead of
        // drawing, so the layout can be compared as plain numbers.
        FamiliarMuleInventoryScreen drawn = new FamiliarMuleInventoryScreen(menu, player.m_150109_(), new TextComponent("Satchel")) {
            @Override
            public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
                blits.add(List.of(x, y, u, v, width, height));
            }
        };
        // A 276 by 200 window gives left = (276 − 176) / 2 = 50 and top = (200 − 168) / 2 = 16,
        // the first blit's x and y.
        drawn.f_96543_ = 276;
        drawn.f_96544_ = 200;
        drawn.m_6305_(new PoseStack(), 0, 0, 0.0F);
        assertEquals(new ResourceLocation("textures/gui/container/generic_54.png"), RenderSystem.shaderTexture(0));
        // The second blit starts at y = 16 + 71 = 87, directly below the 71-pixel-high first one,
        // and takes its texture rows from v = 126.
        assertEquals(List.of(List.of(50, 16, 0, 0, 176, 71), List.of(50, 87, 0, 126, 176, 96)), blits);
    }

    @Test
    void shiftClickMovesItemsBetweenSatchelAndPlayerWhileTheMuleIsOut() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Sorter", "familiar_mule");
        FamiliarMuleEntity mule = (FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player);
        mule.getInventory().m_6836_(26, new ItemStack(Items.f_42406_, 5));
        AbilityActionManager.getInstance().pressAbilityKey(player, "openPackkeeperSatchel");
        FamiliarMuleInventoryMenu menu = (FamiliarMuleInventoryMenu) player.f_36096_;

        menu.m_7648_(player, 26); // last satchel slot: into the player's inventory
        assertTrue(mule.getInventory().m_8020_(26).m_41619_());
        // The test searches the player slots 27 to 62 for the bread instead of assuming which slot
        // the shift-click used.
        int back = IntStream.range(27, 63).filter(i -> menu.m_38853_(i).m_7993_().m_41720_() == Items.f_42406_)
                .findFirst().orElseThrow();
        menu.m_7648_(player, back); // player slot: into the satchel
        // Moved back, all 5 breads land in satchel slot 0.
        assertEquals(5, mule.getInventory().m_8020_(0).m_41613_());

        // The menu's validity check must hold while the mule is out and fail once dismissFamiliar
        // has run.
        assertTrue(menu.m_6875_(player));
        FamiliarEventHandler.dismissFamiliar(player);
        assertFalse(menu.m_6875_(player));
    }
}
