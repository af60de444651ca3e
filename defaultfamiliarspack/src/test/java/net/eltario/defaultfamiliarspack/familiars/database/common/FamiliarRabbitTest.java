/*
 * Tests the rabbit familiar. Its ritual quest counts rabbits fed carrots, each rabbit once per
 * player, and the sixth one fed becomes the RitualRabbit. Owning the familiar gives endless jump
 * boost.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarRabbitTest {
    @Test
    void haresBondFeedsSixRabbitsAndTheSixthBecomesTheRitualRabbit() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Thumper");
        // Six carrots for six rabbits at x 0 to 5. rabbit ends on the sixth one.
        ItemStack carrots = new ItemStack(Items.f_42619_, 6);
        player.m_21008_(InteractionHand.MAIN_HAND, carrots);
        Rabbit rabbit = null;
        for (int i = 0; i < 6; i++) {
            rabbit = TestWorld.spawn(level, EntityType.f_20517_, i, 64, 2);
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, rabbit));
        }

        // All six carrots must be used up, and the ritual must point at the last rabbit fed.
        assertTrue(carrots.m_41619_());
        assertEquals(rabbit.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualRabbit"));
        assertTrue(TestWorld.claimRitual(player, "RitualRabbit", "familiar_rabbit"));
    }

    @Test
    void aRabbitCountsOnceForEachPlayerWhoFeedsIt() {
        ServerLevel level = TestWorld.level();
        Rabbit rabbit = TestWorld.spawn(level, EntityType.f_20517_, 0, 64, 2);
        // Two players each feed the same rabbit twice, and each must show progress of exactly 1. A
        // second feed by the same player adds nothing, and the first player's feed does not block
        // the second player's count.
        for (String name : new String[] {"Hazel", "Fiver"}) {
            ServerPlayer player = TestWorld.player(level, name);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42619_, 2));
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, rabbit));
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, rabbit));
            assertEquals(1, TestWorld.questProgress(player, "familiar_rabbit", "haresBond"));
        }
    }

    @Test
    void haresAgilityGivesLastingJumpBoostTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Hop", "familiar_rabbit");

        // The test name reads 1 as level two, so the value from m_19564_ counts from zero. The
        // length must be Integer.MAX_VALUE.
        assertEquals(1, player.m_21124_(MobEffects.f_19603_).m_19564_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19603_).m_19557_());
    }
}
