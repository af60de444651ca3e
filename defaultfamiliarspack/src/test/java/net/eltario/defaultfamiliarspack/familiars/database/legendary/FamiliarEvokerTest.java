/*
 * Tests the evoker familiar. The ritual follows from five kills and an item quest from three held
 * items. A kill quest counts two entity types toward one total. A passive keeps an effect timer
 * up. Two abilities are checked for whom they touch: one affects a nearby zombie but not the
 * caster, and the other adds an effect to the caster without changing the level's m_8583_ count.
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarEvokerTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void fiveEvokersSlainLeaveTheRitualEvoker() {
        ServerPlayer player = TestWorld.player(level, "Malakar");
        // Five kills, and the ritual claim below expects that to be enough.
        for (int i = 0; i < 5; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20568_, 2, 64, 0));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualEvoker", "familiar_evoker"));
    }

    @Test
    void arcaneCollectionCompletesWithThreeHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Collector", "familiar_evoker");
        // Three of f_42747_ are added, and twenty ticks pass before the quest is read.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42747_, 3));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_evoker", "arcaneCollection"));
    }

    @Test
    void eldritchPactCountsIllagersSlainAndCompletesAtTen() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Pact", "familiar_evoker");
        // The loop makes five kills of f_20513_ and four of f_20493_, nine in all, so the kill
        // after the loop is the tenth.
        for (int i = 0; i < 5; i++) { // pillagers and vindicators alike
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20513_, 2, 64, 0));
            // The second type is skipped on the last pass so the loop stops at nine.
            if (i < 4) TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20493_, 2, 64, 0));
        }
        assertFalse(TestWorld.questCompleted(player, "familiar_evoker", "eldritchPact"));
        TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20493_, 2, 64, 0));
        assertEquals(10, TestWorld.questProgress(player, "familiar_evoker", "eldritchPact"));
        assertTrue(TestWorld.questCompleted(player, "familiar_evoker", "eldritchPact"));
    }

    @Test
    void arcaneShieldKeepsResistanceUp() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Shielded", "familiar_evoker");
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }

    @Test
    void mysticForceLevitatesTheMobsAroundButNotTheCaster() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Mystic", "familiar_evoker");
        // The zombie at (4,64,0) is spawned before the key press so it is already there when the
        // ability fires.
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 4, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "mysticForce"));
        assertEquals(1, zombie.m_21124_(MobEffects.f_19620_).m_19564_());
        // The caster must not have f_19620_, so the effect goes only to the mobs around the
        // player.
        assertFalse(player.m_21023_(MobEffects.f_19620_));
    }

    @Test
    void spectralSummonOnlyHidesTheCaster() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Spectral", "familiar_evoker");
        // The size of m_8583_ is taken before the press and must be the same after it, so the
        // ability adds nothing to that collection.
        int entities = level.m_8583_().size();
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "spectralSummon"));
        assertEquals(200, player.m_21124_(MobEffects.f_19609_).m_19557_());
        assertEquals(entities, level.m_8583_().size());
    }
}
