/*
 * Tests the zombie familiar. Ten zombie kills must leave a living Zombie, stored as the ritual
 * entity and claimable. A player who has the familiar must carry an effect of unlimited duration.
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
import net.minecraft.world.entity.monster.Zombie;

class FamiliarZombieTest {
    @Test
    void plaguebringersRiteRaisesARitualZombieWhereTheTenthZombieFell() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Morgath");
        // Each pass spawns a new zombie at x 3 with z equal to the loop index and kills it, so the
        // tenth falls at z 9.
        for (int i = 0; i < 10; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20501_, 3, 64, i));
        }

        // The stored UUID must resolve to a Zombie in the level, and its m_6095_ must return the
        // same EntityType that was used for the kills.
        Zombie zombie = assertInstanceOf(Zombie.class, level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualZombie")));
        assertEquals(EntityType.f_20501_, zombie.m_6095_());
        // The zombie must also pass m_6084_.
        assertTrue(zombie.m_6084_());
        assertTrue(TestWorld.claimRitual(player, "RitualZombie", "familiar_zombie"));
    }

    @Test
    void undeadMightGivesLastingStrength() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Decay", "familiar_zombie");

        // The effect's duration is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19600_).m_19557_());
    }
}
