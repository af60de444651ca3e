package net.eltario.defaultfamiliarspack.screen.familiarmulemenu;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.HostStart;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarMule;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

/** The Packkeeper's Satchel hotkey opens the mule's own inventory as a menu, and its screen on the client. */
class FamiliarMuleInventoryMenuTest {
    @Test
    void satchelOpensAsAMenuOnTheMulesInventory() {
        HostStart.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel(new MinecraftServer(), Level.f_46428_);
        ServerPlayer player = new ServerPlayer(level, "packer");
        ResourceLocation mule = new ResourceLocation("defaultfamiliarspack", "familiar_mule");
        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(), mule);
        FamiliarMuleEntity muleEntity = (FamiliarMuleEntity) FamiliarEventHandler.setActiveFamiliar(player, mule);
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        muleEntity.getInventory().m_6836_(4, bread);

        FamiliarMule.openPackkeeperSatchel(player);

        FamiliarMuleInventoryMenu menu = assertInstanceOf(FamiliarMuleInventoryMenu.class, player.f_36096_);
        assertSame(muleEntity.getInventory(), menu.getSatchel());
        assertSame(bread, menu.m_38853_(4).m_7993_());
        FamiliarMuleInventoryScreen screen = assertInstanceOf(FamiliarMuleInventoryScreen.class, Minecraft.m_91087_().f_91080_);
        assertSame(bread, screen.m_6262_().m_38853_(4).m_7993_());
    }
}
