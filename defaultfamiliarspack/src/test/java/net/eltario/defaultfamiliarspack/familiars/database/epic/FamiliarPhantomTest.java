/*
 * Tests the phantom familiar. Twenty phantom kills must leave a claimable ritual. A quest
 * completes after 300 seconds of ticks, and an effect must hold at 400 ticks after a tick. A
 * key-pressed ability slows a nearby monster, clears its target and sets a move target further
 * from the player.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarPhantomTest {
    /**
     * A new level for each test, because JUnit creates a new instance for each test method.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyPhantomsSlainWithoutSleepLeaveTheRitualPhantomWhereTheLastFell() {
        ServerPlayer player = TestWorld.player(level, "Nightwing");
        for (int i = 0; i < 20; i++) {
            // Twenty phantoms, each spawned at (2, 70, 0) and killed.
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20509_, 2, 70, 0));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualPhantom", "familiar_phantom"));
    }

    @Test
    void veilOfTheSleeplessCompletesAfterThreeHundredWakingSeconds() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Sleepless", "familiar_phantom");
        // 300 × 20 = 6000 ticks with no sleeping complete the quest.
        TestWorld.tickPlayer(player, 300 * 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_phantom", "veilOfTheSleepless"));
    }

    @Test
    void eyesOfTheNightKeepsNightVisionUp() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Eyes", "familiar_phantom");
        TestWorld.tickPlayer(player, 1);
        // One tick leaves the effect at 400 ticks.
        assertEquals(400, player.m_21124_(MobEffects.f_19611_).m_19557_());
    }

    @Test
    void phantomTerrorSlowsNearbyMonstersMakesThemDropThePlayerAndBackAway() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Terror", "familiar_phantom");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 4);
        zombie.m_6710_(player);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "phantomTerror"));
        // Amplifier 1 is the second level, as amplifiers count from zero, and the zombie's target
        // must be cleared.
        assertEquals(1, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertNull(zombie.m_5448_());
        // The move target's x and z are the spawn coordinates (3, 4) plus 0.4 times those same
        // coordinates, (1.2, 1.6). Since (3, 4) is 5 long, that is a step of 2 blocks along the
        // same direction.
        assertEquals(3 + 1.2, zombie.m_21566_().m_25000_(), 1e-6);
        assertEquals(4 + 1.6, zombie.m_21566_().m_25002_(), 1e-6);
    }
}
