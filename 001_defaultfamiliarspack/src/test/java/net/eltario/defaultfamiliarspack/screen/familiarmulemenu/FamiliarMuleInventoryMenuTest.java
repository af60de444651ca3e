package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;

/** The Packkeeper's Satchel hotkey opens the mule's own inventory as a menu, and its screen on the client. */
class FamiliarMuleInventoryMenuTest {
    @Test
    void satchelOpensAsAMenuOnTheMulesInventory() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Packer", "familiar_mule");
        FamiliarMuleEntity mule = (FamiliarMuleEntity) FamiliarEventHandler.getActiveFamiliar(player);
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        mule.getInventory().m_6836_(4, bread);

        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "openPackkeeperSatchel"));

        FamiliarMuleInventoryMenu menu = assertInstanceOf(FamiliarMuleInventoryMenu.class, player.f_36096_);
        assertSame(mule.getInventory(), menu.getSatchel());
        assertSame(bread, menu.m_38853_(4).m_7993_());
        FamiliarMuleInventoryScreen screen = assertInstanceOf(FamiliarMuleInventoryScreen.class, Minecraft.m_91087_().f_91080_);
        assertSame(bread, screen.m_6262_().m_38853_(4).m_7993_());
        assertTrue(TestWorld.lastMessage(player).endsWith("'s Satchel!"));
    }
}
