/*
 * Tests the elder guardian familiar. The ritual follows from one kill. One quest is met by items
 * in the inventory, and another counts kills only after the biome category is set to OCEAN. Two
 * ability tests read effects on the player or on a zombie spawned nearby, and one of them also
 * checks that the caster does not get the effect it spreads.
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
import net.minecraft.world.level.biome.Biome;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarElderGuardianTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void slayingAnElderGuardianLeavesTheRitualGuardian() {
        ServerPlayer player = TestWorld.player(level, "Abyssus");
        // One kill at (4,64,0) is the whole ritual condition.
        TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20563_, 4, 64, 0));
        assertTrue(TestWorld.claimRitual(player, "RitualElderGuardian", "familiar_elder_guardian"));
    }

    @Test
    void guardiansTributeCompletesWithFiveCrystalsHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Tribute", "familiar_elder_guardian");
        // Five of f_42696_ are added, and twenty ticks pass before the quest is read.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42696_, 5));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_elder_guardian", "guardiansTribute"));
    }

    @Test
    void sunkenSacrificeCountsDrownedSlainInAnOceanAndCompletesAtTen() {
        // The biome is set before the player is made, so every kill below happens under the OCEAN
        // category.
        TestWorld.setBiome(level, "minecraft:deep_ocean", Biome.BiomeCategory.OCEAN);
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Sunken", "familiar_elder_guardian");
        // Nine kills leave the quest one short, and the tenth must bring progress to exactly 10
        // and complete it.
        for (int i = 0; i < 9; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20562_, 2, 64, 0));
        }
        assertFalse(TestWorld.questCompleted(player, "familiar_elder_guardian", "sunkenSacrifice"));
        TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20562_, 2, 64, 0));
        assertEquals(10, TestWorld.questProgress(player, "familiar_elder_guardian", "sunkenSacrifice"));
        assertTrue(TestWorld.questCompleted(player, "familiar_elder_guardian", "sunkenSacrifice"));
    }

    @Test
    void oceanResilienceGivesLastingWaterBreathing() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Breather", "familiar_elder_guardian");
        // After one tick the effect must read Integer.MAX_VALUE, unlike the 100 that timed
        // passives read in the other tests.
        TestWorld.tickPlayer(player, 1);
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19608_).m_19557_());
    }

    @Test
    void abyssalGazeSlowsAndWeakensTheMobsAround() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Gazer", "familiar_elder_guardian");
        // The zombie at (3,64,0) is spawned before the key press so it is already there when the
        // ability fires.
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "abyssalGaze"));
        // Both effects are read on the zombie, with values 2 and 1.
        assertEquals(2, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, zombie.m_21124_(MobEffects.f_19613_).m_19564_());
        // The caster must not have f_19597_, so the ability reaches the mobs around the player but
        // not the player.
        assertFalse(player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void tidalSurgesGivesDolphinsGraceAndRegenerationTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Surger", "familiar_elder_guardian");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "tidalSurges"));
        // Two effects on the caster are read right after the key press.
        assertEquals(200, player.m_21124_(MobEffects.f_19593_).m_19557_());
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
    }
}
