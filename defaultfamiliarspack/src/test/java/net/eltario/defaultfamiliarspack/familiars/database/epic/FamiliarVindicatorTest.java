/*
 * Tests the vindicator familiar. Its ritual comes from ten kills made with f_42386_ in the main
 * hand. A raid quest counts at most one kill per started raid. The file also checks a passive
 * strength timer and an active ability. The raid test builds Raid objects itself and registers
 * them on the level, so each pair of kills happens while a started raid is present.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarVindicatorTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenVindicatorsSlainWithAnAxeLeaveTheRitualVindicator() {
        ServerPlayer player = TestWorld.player(level, "Vengir");
        // The item is set once before the loop and stays in the hand for all ten kills.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        for (int i = 0; i < 10; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20493_, 2, 64, 0));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualVindicator", "familiar_vindicator"));
    }

    @Test
    void maraudersTrialCountsAKillOncePerStartedRaidAndCompletesAfterThreeRaids() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Raider", "familiar_vindicator");
        // Each pass adds one started raid and makes two kills during it, but only one of the two
        // may count.
        for (int i = 0; i < 3; i++) {
            // Each raid is nearer the player than the one before, so it is the raid at the player.
            Raid raid = new Raid(new BlockPos(30 - 10 * i, 64, 0));
            // The raid is marked started before it is added to the level or any kill is made.
            raid.setStarted(true);
            level.addRaid(raid);
            // These are two kills in the same raid; after the first pass, progress must be 1 and
            // not 2.
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20513_, 2, 64, 0));
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20513_, 2, 64, 0));
            if (i == 0) assertEquals(1, TestWorld.questProgress(player, "familiar_vindicator", "maraudersTrial"));
        }
        // Three raids give three counted kills out of six made, which is enough to complete the
        // quest.
        assertTrue(TestWorld.questCompleted(player, "familiar_vindicator", "maraudersTrial"));
    }

    @Test
    void unyieldingStrengthGivesStrengthForTenSeconds() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Strong", "familiar_vindicator");
        // Read with no tick, right after the familiar is bound.
        assertEquals(200, player.m_21124_(MobEffects.f_19600_).m_19557_());
    }

    @Test
    void warriorsResolveGivesStrengthAndResistanceTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Resolute", "familiar_vindicator");
        // The key press must return true, and then two effects are read at once with no tick
        // between.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "warriorsResolve"));
        assertEquals(1, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
    }
}
