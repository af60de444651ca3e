/*
 * Tests the squid familiar. The ritual test keeps the player flagged in water near a squid and
 * checks the exact second at which the squid becomes the ritual entity. The other test reads the
 * duration of the effect that the familiar gives.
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
import net.minecraft.world.entity.animal.Squid;

class FamiliarSquidTest {
    @Test
    void becomeTheSquidCountsUnderwaterSecondsNearASquidUpToTheRitualSquid() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Inkwell");
        // The player is flagged as in water for every tick that follows; the count in the test
        // name is of seconds spent underwater.
        player.setInWater(true, true);
        // The squid stands five blocks along z at height 60.
        Squid squid = TestWorld.spawn(level, EntityType.f_20480_, 0, 60, 5);

        // 29 × 20 = 580 ticks is one second short of the threshold, so no ritual squid may be
        // stored yet.
        TestWorld.tickPlayer(player, 29 * 20);
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualSquid"));
        // One more second, 600 ticks or 30 seconds in all, makes the nearby squid the ritual
        // entity.
        TestWorld.tickPlayer(player, 20);
        assertEquals(squid.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualSquid"));
        assertTrue(TestWorld.claimRitual(player, "RitualSquid", "familiar_squid"));
    }

    @Test
    void abyssalBreathGivesLastingWaterBreathing() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Depths", "familiar_squid");

        // Integer.MAX_VALUE is the duration read back, the lasting effect in the test name.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19608_).m_19557_());
    }
}
