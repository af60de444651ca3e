/*
 * Tests the slime familiar. The first test places five slimes around a player far from the origin,
 * ticks the player, and expects a ritual slime to be stored and claimable. It then expects one
 * slime to be gone at once and all of them after more ticks. The second test posts a hurt event
 * and counts the owned minions spawned nearby.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SlimeMinionEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

class FamiliarSlimeTest {
    @Test
    void slimeGatheringWithFiveSlimesCloseMakesARitualSlimeThatAbsorbsTheOthersFarFromTheOrigin() {
        ServerLevel level = TestWorld.level();
        // The player stands at x 700, and every slime position below is offset from that point.
        ServerPlayer player = TestWorld.player(level, "Ooze", 700, 0);
        List<Slime> slimes = new ArrayList<>();
        // Each offset is within one block of the player on x and z, so the five slimes sit at
        // (701,0), (699,0), (700,1), (700,-1) and (701,1) in x and z.
        double[][] spots = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}};
        for (double[] spot : spots) {
            slimes.add(TestWorld.spawn(level, EntityType.f_20526_, 700 + spot[0], 64, spot[1]));
        }

        // Twenty player ticks, one second, are enough for the gathering to store a ritual slime.
        TestWorld.tickPlayer(player, 20);
        assertNotNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualSlime"));
        assertTrue(TestWorld.claimRitual(player, "RitualSlime", "familiar_slime"));
        // Right after the claim, four of the five spawned slimes still pass m_6084_.
        assertEquals(4, slimes.stream().filter(Slime::m_6084_).count());

        // After forty more ticks every slime in the list must pass m_146910_, including the ones
        // that still passed m_6084_ above.
        TestWorld.tickPlayer(player, 40);
        assertTrue(slimes.stream().allMatch(Slime::m_146910_));
    }

    @Test
    void onLivingHurtCallsThreeSlimeMinionsAroundTheHurtPlayer() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Minions", "familiar_slime");

        // A 2.0F hurt event is posted for the player who has the familiar; no attacker entity is
        // involved.
        TestWorld.post(new LivingHurtEvent(player, DamageSource.f_19318_, 2.0F));
        // The search box spans x and z from -5 to 5 and y from 60 to 70, and it must contain
        // exactly three minions, each owned by this player's UUID.
        List<SlimeMinionEntity> minions = level.m_45976_(SlimeMinionEntity.class, new AABB(-5, 60, -5, 5, 70, 5));
        assertEquals(3, minions.size());
        assertTrue(minions.stream().allMatch(m -> player.m_142081_().equals(m.getOwnerUUID())));
    }
}
