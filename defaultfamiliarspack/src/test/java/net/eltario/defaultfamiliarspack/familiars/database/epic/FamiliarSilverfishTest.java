/*
 * Tests the silverfish familiar. It posts Forge BlockEvent.BreakEvent objects directly, counts
 * kills, and reads effects after a tick or a key press. The ritual test first checks a block type
 * that must not count and the cap on progress. Only then does it spawn the silverfish and claim
 * the ritual. The other tests bind the familiar and check a kill quest or an effect value.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.world.BlockEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarSilverfishTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void aHundredStoneBrokenMakeANearbySilverfishTheRitualSilverfish() {
        ServerPlayer player = TestWorld.player(level, "Glimmer");
        // One position is reused throughout, and each event reads its block state back from pos at
        // the moment it is posted.
        BlockPos pos = new BlockPos(0, 63, 1);
        level.m_46597_(pos, Blocks.f_50080_.m_49966_());
        // A single break of f_50080_ is posted first; it must add nothing.
        TestWorld.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
        assertEquals(0, TestWorld.questProgress(player, "familiar_silverfish", "echoesOfStone")); // obsidian is not stone
        level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        // The loop posts 101 breaks, one past the target, so the check below shows progress stops
        // at 100 instead of reaching 101.
        for (int i = 0; i < 101; i++) {
            TestWorld.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
        }
        assertEquals(100, TestWorld.questProgress(player, "familiar_silverfish", "echoesOfStone")); // capped at the target
        // The silverfish is spawned only after the target is met, and one tick is given before the
        // claim.
        TestWorld.spawn(level, EntityType.f_20523_, 3, 64, 0);
        TestWorld.tickPlayer(player, 1);
        assertTrue(TestWorld.claimRitual(player, "RitualSilverfish", "familiar_silverfish"));
    }

    @Test
    void skitteringSwarmCountsSilverfishSlainAndCompletesAtFive() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Swarm", "familiar_silverfish");
        // Four kills leave the quest one short, and the fifth must then bring progress to exactly
        // 5 and complete it.
        for (int i = 0; i < 4; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20523_, 2, 64, 0));
        }
        assertFalse(TestWorld.questCompleted(player, "familiar_silverfish", "skitteringSwarm"));
        TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20523_, 2, 64, 0));
        assertEquals(5, TestWorld.questProgress(player, "familiar_silverfish", "skitteringSwarm"));
        assertTrue(TestWorld.questCompleted(player, "familiar_silverfish", "skitteringSwarm"));
    }

    @Test
    void chiseledInstinctGivesHasteWhileHoldingAPickaxe() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Miner", "familiar_silverfish");
        // A single f_42385_ goes in the main hand, followed by one tick before the effect is read.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19598_).m_19557_());
    }

    @Test
    void burrowersVeilOnStoneGivesInvisibilityAndSpeedTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Burrower", "familiar_silverfish");
        // Block f_50069_ is set at (0,63,0) before the key press, and pressAbilityKey must still
        // return true with it there.
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "burrowersVeil"));
        assertEquals(200, player.m_21124_(MobEffects.f_19609_).m_19557_());
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
    }
}
