/*
 * Tests the ocelot familiar. The ritual test counts seconds spent beside an ocelot in a jungle
 * biome and shows that a click one second early stores nothing. The other tests check a night
 * quest that counts ticks near a creeper, a lasting effect at amplifier 1, and how a nearby
 * creeper's state changes, including when only the level is ticked afterwards.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;

class FamiliarOcelotTest {
    /**
     * A new level for each test, because JUnit creates a new instance for each test method.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void twoHundredSecondsBesideAnOcelotInAJungleThenClickingItMakesTheRitualOcelot() {
        // The biome is set before the player and the ocelot are created.
        TestWorld.setBiome(level, "minecraft:jungle", Biome.BiomeCategory.JUNGLE);
        ServerPlayer player = TestWorld.player(level, "Orovista");
        Ocelot ocelot = TestWorld.spawn(level, EntityType.f_20505_, 2, 64, 0);
        // 199 × 20 = 3980 ticks brings purrsistentPatience to 199, one short of the 200 in the
        // test name.
        TestWorld.tickPlayer(player, 199 * 20);
        assertEquals(199, TestWorld.questProgress(player, "familiar_ocelot", "purrsistentPatience"));
        // A click at 199 must store no ritual ocelot.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, ocelot));
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualOcelot"));
        // One more second brings progress to 200, and the same click then yields a claimable
        // ritual.
        TestWorld.tickPlayer(player, 20);
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, ocelot));
        assertTrue(TestWorld.claimRitual(player, "RitualOcelot", "familiar_ocelot"));
    }

    @Test
    void fearAuraCompletesAfterFourThousandEightHundredNightTicksNearACreeper() {
        // Day time 18000 is set before the player is created, for the night named in the test.
        level.setDayTime(18000);
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fearless", "familiar_ocelot");
        TestWorld.spawn(level, EntityType.f_20558_, 4, 64, 0);
        // 4800 ticks near a creeper four blocks away complete the quest.
        TestWorld.tickPlayer(player, 4800);
        assertTrue(TestWorld.questCompleted(player, "familiar_ocelot", "fearAura"));
    }

    @Test
    void feralAgilityGivesLastingSpeedTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Agile", "familiar_ocelot");
        // Amplifier 1 is the second level, because amplifiers count from zero, and the duration is
        // Integer.MAX_VALUE.
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19596_).m_19557_());
    }

    @Test
    void predatorsPresenceMakesACloseCreeperDropThePlayerStopSwellingAndWalkAway() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Predator", "familiar_ocelot");
        // The creeper starts 1.5 blocks away, targeting the player, with m_32283_ set to 1.
        Creeper creeper = TestWorld.spawn(level, EntityType.f_20558_, 1.5, 64, 0);
        creeper.m_6710_(player);
        creeper.m_32283_(1);
        // Within 10 ticks it must lose its target, read -1 from m_32310_, have PreventExplosion
        // set true in its persistent data, and pass m_26572_ on its m_21573_.
        TestWorld.tickPlayer(player, 10);
        assertNull(creeper.m_5448_());
        assertEquals(-1, creeper.m_32310_());
        assertTrue(creeper.getPersistentData().m_128471_("PreventExplosion"));
        assertTrue(creeper.m_21573_().m_26572_());
    }

    @Test
    void predatorsPresenceTakesACreepersSwellGoalSoItNoLongerSwellsAtThePlayerCloseBy() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Unswollen", "familiar_ocelot");
        Creeper creeper = TestWorld.spawn(level, EntityType.f_20558_, 1, 64, 0);
        // Here the familiar ticks first, before the creeper targets the player.
        TestWorld.tickPlayer(player, 10);
        creeper.m_6710_(player);
        // Only the level is ticked afterwards, so the creeper still reading -1 while under 3.0
        // blocks from the player shows that the change lasts without further player ticks.
        TestWorld.tickLevel(level, 20);
        assertTrue(creeper.m_20270_(player) < 3.0);
        assertEquals(-1, creeper.m_32310_());
    }
}
