/*
 * Tests the pig familiar. Its ritual quest counts pigs the player kills while they burn, and after
 * the tenth it spawns a live pig recorded as RitualPig. Owning the familiar gives an endless
 * f_19616_ effect.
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
import net.minecraft.world.entity.animal.Pig;

class FamiliarPigTest {
    @Test
    void baconInfernoRaisesARitualPigAfterTenBurningPigsAreKilled() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Porkwell");
        for (int i = 0; i < 10; i++) {
            Pig pig = TestWorld.spawn(level, EntityType.f_20510_, i, 64, 3);
            // m_20254_(5) is applied to each pig before its kill, matching the burning pigs the
            // test name requires.
            pig.m_20254_(5);
            TestWorld.kill(player, pig);
        }

        // The ritual pig must be a live pig found by the stored UUID. Unlike the husk case, its
        // position is not checked.
        Pig pig = assertInstanceOf(Pig.class, level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualPig")));
        assertTrue(pig.m_6084_());
        assertTrue(TestWorld.claimRitual(player, "RitualPig", "familiar_pig"));
    }

    @Test
    void heartyAppetiteGivesLastingHealthBoost() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Feast", "familiar_pig");

        // Owning the familiar alone must give f_19616_ a length of Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19616_).m_19557_());
    }
}
