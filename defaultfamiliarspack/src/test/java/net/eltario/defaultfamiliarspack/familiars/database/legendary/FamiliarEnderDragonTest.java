/*
 * Tests the ender dragon familiar. The ritual follows from a single kill. An item quest is checked
 * after ticks, and a kill quest runs in a separate level taken from TestWorld. The passive test
 * checks two effects together, and the active test reads two more after a key press.
 */
package net.eltario.defaultfamiliarspack.familiars.database.legendary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarEnderDragonTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void slayingTheEnderDragonLeavesTheRitualDragon() {
        ServerPlayer player = TestWorld.player(level, "Eclipse");
        // The dragon is spawned at (10,70,0), farther out and higher than the mobs in the other
        // tests.
        TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20565_, 10, 70, 0));
        assertTrue(TestWorld.claimRitual(player, "RitualEnderDragon", "familiar_ender_dragon"));
    }

    @Test
    void heartOfTheEndCompletesWithFiveHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Heart", "familiar_ender_dragon");
        // Five of f_42735_ are added, and twenty ticks pass before the quest is read.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42735_, 5));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_ender_dragon", "heartOfTheEnd"));
    }

    @Test
    void dragonsPactCountsEndermenSlainInTheEndAndCompletesAtTen() {
        // The end level comes from TestWorld.level(Level.f_46430_), and the player and all ten
        // mobs are in it rather than in the field's level.
        ServerLevel end = TestWorld.level(Level.f_46430_);
        ServerPlayer player = TestWorld.playerWithFamiliar(end, "Pact", "familiar_ender_dragon");
        // Nine kills leave the quest one short, and the tenth must give exactly 10 and complete
        // it.
        for (int i = 0; i < 9; i++) {
            TestWorld.kill(player, TestWorld.spawn(end, EntityType.f_20566_, 2, 64, 0));
        }
        assertFalse(TestWorld.questCompleted(player, "familiar_ender_dragon", "dragonsPact"));
        TestWorld.kill(player, TestWorld.spawn(end, EntityType.f_20566_, 2, 64, 0));
        assertEquals(10, TestWorld.questProgress(player, "familiar_ender_dragon", "dragonsPact"));
        assertTrue(TestWorld.questCompleted(player, "familiar_ender_dragon", "dragonsPact"));
    }

    @Test
    void enderFlightAndVoidSightKeepSlowFallingAndNightVisionUp() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Flyer", "familiar_ender_dragon");
        // One tick, and then both passives must read Integer.MAX_VALUE.
        TestWorld.tickPlayer(player, 1);
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19591_).m_19557_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19611_).m_19557_());
    }

    @Test
    void dragonsFuryGivesStrengthThreeAndFireResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fury", "familiar_ender_dragon");
        // The key press must return true, and both effects are read straight after it.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "dragonsFury"));
        assertEquals(2, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(200, player.m_21124_(MobEffects.f_19607_).m_19557_());
    }
}
