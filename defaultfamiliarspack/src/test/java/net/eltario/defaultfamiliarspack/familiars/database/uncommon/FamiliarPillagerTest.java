/*
 * Tests the pillager familiar: the ritual earned by eight kills, nearby pillagers being tagged
 * with the player's UUID under PACIFIED and held for ten ticks, the truce being broken by an
 * attack and restored by the player's death, and the target-change handler blocking a tagged
 * pillager. The truce-breaker state sits under "TruceBreakerUntil" in the familiar's persistent
 * data from QuestWorldDataManager.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;

class FamiliarPillagerTest {
    /**
     * The persistent-data key read by the tests below to see whether a pillager is pacified and by
     * whom.
     */
    private static final String PACIFIED = "PacifiedByEnvoy";
    private final ServerLevel level = TestWorld.level();

    /**
     * Spawns a pillager 10 blocks away and calls m_6710_ with the player, so each test starts from
     * a pillager aimed at them.
     */
    private Pillager pillagerTargeting(ServerPlayer player) {
        Pillager pillager = TestWorld.spawn(level, EntityType.f_20513_, 10, 64, 0);
        pillager.m_6710_(player);
        return pillager;
    }

    @Test
    void eightPillagersKilledGiveTheRitualPillager() {
        ServerPlayer player = TestWorld.player(level, "Raider");
        for (int i = 0; i < 8; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20513_, 3, 64, i));
            // Queued server tasks are run after each kill so every kill is recorded before the
            // next one.
            level.m_142572_().runAllTasks();
        }
        assertTrue(TestWorld.claimRitual(player, "RitualPillager", "familiar_pillager"));
    }

    @Test
    void pillagersEnvoyPacifiesNearbyPillagersAndFreezesTheirAiForTenTicks() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Envoy", "familiar_pillager");
        Pillager pillager = pillagerTargeting(player);
        // After 5 player ticks the pillager is tagged, its target cleared and m_21525_ true.
        TestWorld.tickPlayer(player, 5);
        assertEquals(player.m_142081_(), pillager.getPersistentData().m_128342_(PACIFIED));
        assertNull(pillager.m_5448_());
        assertTrue(pillager.m_21525_());
        // Still true after 9 more level ticks and false after the 10th, so the hold lasts exactly
        // ten ticks.
        TestWorld.tickLevel(level, 9);
        assertTrue(pillager.m_21525_());
        TestWorld.tickLevel(level, 1);
        assertFalse(pillager.m_21525_());
    }

    @Test
    void attackingAPillagerBreaksTheTruce() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Traitor", "familiar_pillager");
        Pillager pillager = pillagerTargeting(player);
        TestWorld.tickPlayer(player, 5);
        // The attack clears the tag and the hold at once, and the warning becomes the last
        // message.
        TestWorld.post(new AttackEntityEvent(player, pillager));
        assertEquals("You've broken the pillager truce! They will now attack you.", TestWorld.lastMessage(player));
        assertFalse(pillager.getPersistentData().m_128441_(PACIFIED));
        assertFalse(pillager.m_21525_());
        // Five more ticks do not tag the pillager again, so a broken truce stops the tick handler
        // from pacifying it.
        TestWorld.tickPlayer(player, 5);
        assertFalse(pillager.getPersistentData().m_128441_(PACIFIED));
    }

    @Test
    void dyingForgivesTheBrokenTruce() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Penitent", "familiar_pillager");
        Pillager pillager = pillagerTargeting(player);
        TestWorld.post(new AttackEntityEvent(player, pillager));
        // The death event removes "TruceBreakerUntil", and five ticks later the pillager is tagged
        // again.
        TestWorld.post(new LivingDeathEvent(player, DamageSource.m_19370_(pillager)));
        assertFalse(QuestWorldDataManager.getInstance().getFamiliarPersistentData(player,
                new ResourceLocation("defaultfamiliarspack", "familiar_pillager")).m_128441_("TruceBreakerUntil"));
        TestWorld.tickPlayer(player, 5);
        assertEquals(player.m_142081_(), pillager.getPersistentData().m_128342_(PACIFIED));
    }

    @Test
    void aPacifiedPillagerCannotTargetItsEnvoy() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Guarded", "familiar_pillager");
        Pillager pillager = TestWorld.spawn(level, EntityType.f_20513_, 10, 64, 0);
        // The tag is written by hand so the check depends only on the target-change handler.
        pillager.getPersistentData().m_128362_(PACIFIED, player.m_142081_());
        // TestWorld.post must return true for a target change toward the player named in the tag.
        assertTrue(TestWorld.post(new LivingChangeTargetEvent(pillager, player)));
    }
}
