/*
 * Tests the bat familiar. Its ritual quest counts seconds spent in the dark near a bat, and at the
 * thirtieth second it records that bat as the player's RitualBat, which claimRitual then turns
 * into the familiar. Owning the familiar grants an effect that never runs out and plays a sound.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ambient.Bat;

class FamiliarBatTest {
    @Test
    void echoesInTheDarkCountsDarkSecondsNearABatUpToTheRitualBat() {
        ServerLevel level = TestWorld.level();
        // Sky light 0 keeps the spot dark for the whole run. The bat sits three blocks from the
        // player's area on x.
        level.setSkyLight(0);
        ServerPlayer player = TestWorld.player(level, "Umbra");
        Bat bat = TestWorld.spawn(level, EntityType.f_20549_, 3, 64, 0);

        // 29 * 20 = 580 ticks is 29 seconds, one short of the goal, so no ritual bat is recorded
        // yet. The bat must already carry f_19619_ at this point.
        TestWorld.tickPlayer(player, 29 * 20);
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualBat"));
        assertTrue(bat.m_21023_(MobEffects.f_19619_));

        // Twenty more ticks make the thirtieth second, and the nearby bat becomes the RitualBat.
        TestWorld.tickPlayer(player, 20);
        assertEquals(bat.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualBat"));
        assertTrue(TestWorld.claimRitual(player, "RitualBat", "familiar_bat"));
    }

    @Test
    void shadeboundEyesGivesLastingNightVision() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Veil", "familiar_bat");

        // No ticks pass here: simply getting the familiar must give the effect a length of
        // Integer.MAX_VALUE and record the f_11731_ sound.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19611_).m_19557_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11731_));
    }
}
