/*
 * Tests the strider familiar: the ritual needs 250 blocks ridden on a strider and then a feeding,
 * and the lava-walking ability turns lava under the player into another block that turns back 20
 * ticks after the player has left.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarStriderTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void riding250BlocksOnAStriderThenFeedingItFungusMakesItTheRitualStrider() {
        ServerPlayer player = TestWorld.player(level, "Rider");
        Strider strider = TestWorld.spawn(level, EntityType.f_20482_, 0, 64, 0);
        player.m_20329_(strider);
        // x runs from 0 to 250 inclusive, 251 positions with one tick each, so the ridden distance
        // reaches 250 blocks along x.
        for (int x = 0; x <= 250; x++) {
            player.m_6034_(x, 64, 0);
            TestWorld.tickPlayer(player, 1);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41955_));
        TestWorld.interact(player, strider);
        // Feeding must consume the single held item and leave the hand empty before the strider
        // can be claimed.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertTrue(TestWorld.claimRitual(player, "RitualStrider", "familiar_strider"));
    }

    @Test
    void lavaWalkerTurnsLavaUnderThePlayerToObsidianForTwentyTicks() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Emberstride", "familiar_strider");
        BlockPos corner = new BlockPos(2, 63, 2);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_46597_(new BlockPos(x, 63, z), Blocks.f_49991_.m_49966_());
            }
        }
        TestWorld.tickPlayer(player, 1);
        // A single tick converts even the corner at (2, 63, 2), so the reach covers two blocks out
        // along both x and z.
        assertTrue(level.m_8055_(corner).m_60713_(Blocks.f_50080_));

        player.m_6034_(20, 64, 0);
        TestWorld.tickPlayer(player, 20);
        // At x = 20 the player is far outside the 5 by 5 sheet; after 20 ticks the corner must be
        // lava again.
        assertTrue(level.m_8055_(corner).m_60713_(Blocks.f_49991_));
    }

    @Test
    void obsidianStillUnderThePlayerWhenItExpiresTurnsBackOnceThePlayerLeaves() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Loiterer", "familiar_strider");
        BlockPos under = new BlockPos(0, 63, 0);
        level.m_46597_(under, Blocks.f_49991_.m_49966_());
        // 30 ticks is longer than the 20-tick lifetime, yet with the player still standing above
        // it, the block stays converted.
        TestWorld.tickPlayer(player, 30);
        assertTrue(level.m_8055_(under).m_60713_(Blocks.f_50080_));
        player.m_6034_(20, 64, 0);
        TestWorld.tickPlayer(player, 20);
        assertTrue(level.m_8055_(under).m_60713_(Blocks.f_49991_));
    }
}
