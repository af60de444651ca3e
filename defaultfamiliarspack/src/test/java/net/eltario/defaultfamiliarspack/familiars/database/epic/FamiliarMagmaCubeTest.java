/*
 * Tests the magma cube familiar. Ten cubes spawned at once near the player must produce a
 * claimable ritual after one second. Other tests check a quest completed by held items, three
 * minions that an attack event makes and aims at the attacker, and an effect of unlimited
 * duration.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.ability.MagmaCubeMinionEntity;

class FamiliarMagmaCubeTest {
    /**
     * A new level for each test, because JUnit creates a new instance for each test method.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenMagmaCubesAroundThePlayerAtOnceMakeTheClosestTheRitualCube() {
        ServerPlayer player = TestWorld.player(level, "Embercore");
        for (int i = 0; i < 10; i++) {
            // All ten spawn before any tick, at x 1.0, 1.3 and so on up to 1 + 9 × 0.3 = 3.7, so
            // the cube at x 1.0 is the closest.
            TestWorld.spawn(level, EntityType.f_20468_, 1 + i * 0.3, 64, 0);
        }
        // Twenty ticks, one second, and then the ritual must be claimable.
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.claimRitual(player, "RitualMagmaCube", "familiar_magma_cube"));
    }

    @Test
    void magmaCreamCollectorCompletesWithTwentyCreamHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Cream", "familiar_magma_cube");
        // A single stack of 20 matches the twenty in the test name.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42542_, 20));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_magma_cube", "magmaCreamCollector"));
    }

    @Test
    void magmaGuardiansSummonsThreeOwnedMinionsAgainstTheAttackingMob() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Guarded", "familiar_magma_cube");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        // The attack's damage source names the zombie, and the test expects the minions to target
        // that mob.
        TestWorld.post(new LivingAttackEvent(player, DamageSource.m_19370_(zombie), 3.0F));
        // Exactly three MagmaCubeMinionEntity must be returned for the level, and each must have
        // this player's UUID as owner and the zombie from m_5448_.
        List<MagmaCubeMinionEntity> minions = TestWorld.entities(level, MagmaCubeMinionEntity.class);
        assertEquals(3, minions.size());
        for (MagmaCubeMinionEntity minion : minions) {
            assertEquals(player.m_142081_(), minion.getOwnerUUID());
            assertEquals(zombie, minion.m_5448_());
        }
    }

    @Test
    void moltenSkinGivesLastingFireResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Molten", "familiar_magma_cube");
        // The effect's duration is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19607_).m_19557_());
    }
}
