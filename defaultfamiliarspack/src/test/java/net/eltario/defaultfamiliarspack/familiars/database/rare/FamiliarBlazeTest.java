/*
 * Checks the blaze familiar against a TestWorld level in four ways. Killing blazes yields a ritual
 * entity the player can claim. Ticking near a blaze completes a quest. Holding the familiar keeps
 * an effect on the player. An ability key press spawns projectiles. Each test builds its own
 * player through TestWorld and asserts only on the world state that follows.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarBlazeTest {
    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so
     * TestWorld.level() is called once per test.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyBlazeKillsGiveTheRitualBlaze() {
        ServerPlayer player = TestWorld.player(level, "Hunter");
        // The last spawn argument is the loop index, so the twenty blazes land at twenty different
        // spots instead of stacking on one.
        for (int i = 0; i < 20; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20551_, 3, 64, i));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualBlaze", "familiar_blaze"));
    }

    @Test
    void thirtyBurningSecondsNearABlazeCompleteEmberCommunion() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Ember", "familiar_blaze");
        TestWorld.spawn(level, EntityType.f_20551_, 4, 64, 0);
        player.m_20254_(100);
        // 30 * 20 is 600 ticks, which is thirty seconds at the game's 20 ticks per second.
        TestWorld.tickPlayer(player, 30 * 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_blaze", "emberCommunion"));
    }

    @Test
    void infernalWardGivesLastingFireResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Ward", "familiar_blaze");
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19607_).m_19557_());
    }

    @Test
    void infernalArtilleryShootsThreeOwnedFireballs() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Gunner", "familiar_blaze");
        // pressAbilityKey must report true, and the fireballs are then gathered from the whole
        // level, so any other SmallFireball in it would change the count of 3.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "infernalArtillery"));
        List<SmallFireball> fireballs = TestWorld.entities(level, SmallFireball.class);
        assertEquals(3, fireballs.size());
        // Each fireball must report the pressing player from m_37282_, so a single projectile that
        // answers with anyone else fails the volley.
        fireballs.forEach(fireball -> assertEquals(player, fireball.m_37282_()));
    }
}
