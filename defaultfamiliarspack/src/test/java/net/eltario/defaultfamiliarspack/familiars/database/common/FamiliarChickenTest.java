/*
 * Tests the chicken familiar. Its ritual quest counts baby chickens bred by the player and, after
 * a 60-tick delay, records the eighth as the RitualChicken. Owning the familiar keeps slow falling
 * on, and sneaking while falling speeds up the descent.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

class FamiliarChickenTest {
    @Test
    void eggscellentExpansionMakesTheEighthBredChickenTheRitualChickenAfterItsDelay() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Plumehaven");
        Chicken baby = null;
        // Eight babies along x 0 to 7, each flagged with m_6863_(true) and reported with the
        // player as the breeder. When the loop ends, baby points at the eighth one.
        for (int i = 0; i < 8; i++) {
            baby = TestWorld.spawn(level, EntityType.f_20555_, i, 64, 2);
            baby.m_6863_(true);
            TestWorld.post(new BabyEntitySpawnEvent(baby, player));
        }
        // Reaching eight does not record the ritual chicken right away.
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualChicken"));

        // Sixty level ticks later, the last bred chicken is the one recorded.
        TestWorld.tickLevel(level, 60);
        assertEquals(baby.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualChicken"));
        assertTrue(TestWorld.claimRitual(player, "RitualChicken", "familiar_chicken"));
    }

    @Test
    void gentleGlideKeepsSlowFallingAndSneakingSpeedsTheDescent() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Feather", "familiar_chicken");
        player.m_20260_(true);
        // The player starts sneaking and falling at -0.1.
        player.m_20334_(0, -0.1, 0);

        TestWorld.tickPlayer(player, 1);
        assertTrue(player.m_21023_(MobEffects.f_19591_));
        // One tick later the vertical speed is -0.25 (within 1e-9), and f_19591_, which the test
        // name calls slow falling, is still active.
        assertEquals(-0.25, player.m_20184_().f_82480_, 1e-9);
    }
}
