/*
 * Tests the husk familiar. Its ritual quest counts husks killed by the player, and on the tenth
 * kill it spawns a live husk where that one fell and records it as RitualHusk. Owning the familiar
 * gives a fire-resistance effect that never runs out.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;

class FamiliarHuskTest {
    @Test
    void grainsOfTheFallenRaisesARitualHuskWhereTheTenthHuskFell() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Dustwraith");
        // Ten husks at x 0 to 9 on z 3, each killed by the player as soon as it spawns.
        for (int i = 0; i < 10; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20458_, i, 64, 3));
        }

        Husk husk = assertInstanceOf(Husk.class, level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualHusk")));
        assertTrue(husk.m_6084_());
        // An x of 9 is the tenth husk's spawn x, so the ritual husk appears where the last one
        // fell. It must also report m_6084_ as true.
        assertEquals(9, husk.m_20185_(), 1e-9);
        assertTrue(TestWorld.claimRitual(player, "RitualHusk", "familiar_husk"));
    }

    @Test
    void scorchedSkinGivesLastingFireResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Sand", "familiar_husk");

        // Effect f_19607_, which the test name calls fire resistance, must have a length of
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19607_).m_19557_());
    }
}
