/*
 * Tests the cow familiar. Its daily milking quest counts bucket clicks on adult cows by
 * server-side players who don't have the familiar yet. On the fifth click it starts a 60-tick
 * delay, after which that cow becomes the RitualCow. Owning the familiar lets the milkProvision
 * key fill an empty bucket from the inventory.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarCowTest {
    @Test
    void dailyMilkingTurnsTheCowMilkedAFifthTimeIntoTheRitualCowAfterTheDelay() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Bessi");
        Cow cow = TestWorld.spawn(level, EntityType.f_20557_, 2, 64, 0);
        // Five buckets and five clicks on one cow. The fifth click only starts the delay, so right
        // after the loop nothing is recorded.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_, 5));
        for (int i = 0; i < 5; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, cow));
        }
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualCow"));

        // After 59 level ticks the cow is still unset. The sixtieth tick records this cow.
        TestWorld.tickLevel(level, 59);
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualCow"));
        TestWorld.tickLevel(level, 1);
        assertEquals(cow.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualCow"));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertTrue(TestWorld.claimRitual(player, "RitualCow", "familiar_cow"));
    }

    @Test
    void dailyMilkingCountsNothingOnTheClientNorForAPlayerWhoHasTheCowNorForACalf() {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.playerWithFamiliar(level, "Owner", "familiar_cow");
        Player client = new Player(new Level(true), "Client") {}; // the same click, posted on the client
        for (Player player : List.of(owner, client)) {
            // Each player gets a cow created in its own level with m_20615_, not spawned through
            // TestWorld.
            Cow cow = EntityType.f_20557_.m_20615_(player.f_19853_);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
            for (int i = 0; i < 5; i++) {
                TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, cow));
            }
            // After five clicks, neither the player who already has the familiar nor the
            // client-side player has any progress.
            assertEquals(0, TestWorld.questProgress(player, "familiar_cow", "dailyMilking"));
        }
        // Runs the server's queued tasks, so any delayed marking would have happened before the
        // null check below.
        level.m_142572_().runAllTasks();
        assertNull(RitualEntityHelper.getRitualEntityUUID(owner, "RitualCow"));

        ServerPlayer milker = TestWorld.player(level, "Milker");
        Cow calf = TestWorld.spawn(level, EntityType.f_20557_, 4, 64, 0);
        // The calf is flagged with m_6863_(true). Milking it must leave the progress of a player
        // without the familiar at 0.
        calf.m_6863_(true);
        milker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(milker, InteractionHand.MAIN_HAND, calf));
        assertEquals(0, TestWorld.questProgress(milker, "familiar_cow", "dailyMilking"));
    }

    @Test
    void milkProvisionFillsAnEmptyBucketFromTheInventory() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Milk", "familiar_cow");
        // Slot 5 holds the only Items.f_42446_.
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_42446_));

        // After the press, an Items.f_42455_ must be somewhere in f_35974_ and no Items.f_42446_
        // left there. Entity event 35 must also be recorded for the player.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "milkProvision"));
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == Items.f_42455_));
        assertTrue(player.m_150109_().f_35974_.stream().noneMatch(s -> s.m_41720_() == Items.f_42446_));
        assertTrue(level.entityEvents.stream().anyMatch(e -> e.entity() == player && e.event() == 35));
    }
}
