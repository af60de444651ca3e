/*
 * Tests the guardian familiar: the ritual earned by 1200 ticks in water near a guardian, the tick
 * handler tagging nearby guardians with "PacifiedBy" and clearing their target, and the
 * target-change handler, which blocks a tagged guardian from targeting the player named in its
 * tag.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarGuardianTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void sixtySecondsInWaterNearAGuardianMakeItTheRitualGuardian() {
        ServerPlayer player = TestWorld.player(level, "Swimmer");
        player.setInWater(true, false);
        // The guardian is 6 blocks away; 60 * 20 = 1200 ticks is sixty seconds.
        TestWorld.spawn(level, EntityType.f_20455_, 6, 64, 0);
        TestWorld.tickPlayer(player, 60 * 20);
        assertTrue(TestWorld.claimRitual(player, "RitualGuardian", "familiar_guardian"));
    }

    @Test
    void guardiansRespectTagsNearbyGuardiansAndDropsTheirTarget() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Warden", "familiar_guardian");
        // At 20 blocks the guardian is still tagged within 10 ticks, so the handler reaches at
        // least that far.
        Guardian guardian = TestWorld.spawn(level, EntityType.f_20455_, 20, 64, 0);
        guardian.m_6710_(player);
        TestWorld.tickPlayer(player, 10);
        assertEquals(player.m_142081_(), guardian.getPersistentData().m_128342_("PacifiedBy"));
        assertNull(guardian.m_5448_());
    }

    @Test
    void aPacifiedGuardianCannotTargetItsPacifier() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Pacifier", "familiar_guardian");
        Guardian guardian = TestWorld.spawn(level, EntityType.f_20455_, 5, 64, 0);
        // The tag is written by hand so the check below depends only on the target-change handler,
        // not on the tick handler.
        guardian.getPersistentData().m_128362_("PacifiedBy", player.m_142081_());
        // TestWorld.post must return true for a target change toward the player named in the tag.
        assertTrue(TestWorld.post(new LivingChangeTargetEvent(guardian, player)));
    }
}
