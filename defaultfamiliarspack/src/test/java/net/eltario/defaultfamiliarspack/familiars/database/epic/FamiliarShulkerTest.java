/*
 * Tests the shulker familiar. The ritual needs items in the inventory plus a click on a shulker.
 * One quest is counted in ticks spent under effect f_19620_, a passive is read after the player's
 * ground state is changed, and the warp ability is checked for where it leaves the player. The
 * private fillStone helper lays f_50069_ over a 19 by 19 area centred on x 0 and z 0. The two warp
 * tests call it with different heights, one to give an open floor and one to bury the starting
 * point.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarShulkerTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void fiveShellsHeldThenClickingAShulkerMakesTheRitualShulker() {
        ServerPlayer player = TestWorld.player(level, "Levitex");
        // Five of f_42748_ are added to the inventory rather than put in a hand.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42748_, 5));
        Shulker shulker = TestWorld.spawn(level, EntityType.f_20521_, 2, 64, 0);
        // Twenty ticks with the items but no click must leave ascendantsRite open, so the items
        // alone do not finish the rite.
        TestWorld.tickPlayer(player, 20);
        assertFalse(TestWorld.questCompleted(player, "familiar_shulker", "ascendantsRite"));
        // The result of post is not checked here; only the ritual claim below decides the test.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, shulker));
        assertTrue(TestWorld.claimRitual(player, "RitualShulker", "familiar_shulker"));
    }

    @Test
    void shulkersAscentCompletesAfterOneHundredTwentyEightLevitatingTicks() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Ascender", "familiar_shulker");
        // The effect lasts 200 ticks, which is more than the 128 counted, so it stays on through
        // both tick calls.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200, 0));
        // 127 ticks is one short of the target, so the quest must still be open; the single tick
        // after it reaches exactly 128, which pins the boundary on both sides.
        TestWorld.tickPlayer(player, 127);
        assertFalse(TestWorld.questCompleted(player, "familiar_shulker", "shulkersAscent"));
        TestWorld.tickPlayer(player, 1);
        assertTrue(TestWorld.questCompleted(player, "familiar_shulker", "shulkersAscent"));
    }

    @Test
    void voidResilienceSlowsTheFallOfAnAirbornePlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Faller", "familiar_shulker");
        // m_6853_ is called with false before the tick, and the effect check below depends on that
        // state being in place when the tick runs.
        player.m_6853_(false);
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19591_).m_19557_());
    }

    @Test
    void dimensionalWarpTeleportsWithinEightBlocksOntoTheGroundAndHidesThePlayer() {
        // A single layer at y 63 makes y 64 the top face, so a player standing on it has a y from
        // 64 up to, but not including, 65.
        fillStone(63, 63);
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Warper", "familiar_shulker");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "dimensionalWarp"));
        // Both horizontal coordinates must stay within 8 of 0, and fillStone's range of -9 to 9
        // covers that whole area.
        assertTrue(Math.abs(player.m_20185_()) <= 8 && Math.abs(player.m_20189_()) <= 8);
        assertTrue(player.m_20186_() >= 64 && player.m_20186_() < 65); // just above the floor
        // Read straight after the key press, with no tick.
        assertEquals(100, player.m_21124_(MobEffects.f_19609_).m_19557_());
    }

    @Test
    void dimensionalWarpUndergroundNeverPutsThePlayerInsideBlocks() {
        // The area is solid from y 60 through y 72, so the start position is buried.
        fillStone(60, 72);
        // The two cells at x 0, z 0, y 64 and y 65 are set to f_50016_, and the player is then
        // moved into the lower one.
        level.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50016_.m_49966_());
        level.m_46597_(new BlockPos(0, 65, 0), Blocks.f_50016_.m_49966_());
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Digger", "familiar_shulker");
        // The player is moved to the centre of column x 0, z 0, with feet at y 64.
        player.m_6034_(0.5, 64, 0.5);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "dimensionalWarp"));
        // This is checked right after the key press. The player's m_142469_ is passed to the
        // level's m_45772_ and must give true wherever the warp chose to land inside the solid
        // block from y 60 to 72.
        assertTrue(level.m_45772_(player.m_142469_()));
    }

    /**
     * Sets every cell from x -9 to 9 and z -9 to 9, which is 19 by 19, at each y from minY to maxY
     * inclusive. Equal bounds give one layer of 361 cells; fillStone(60, 72) gives 13 layers, or
     * 4693 cells.
     */
    private void fillStone(int minY, int maxY) {
        for (int x = -9; x <= 9; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = -9; z <= 9; z++) {
                    level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
                }
            }
        }
    }
}
