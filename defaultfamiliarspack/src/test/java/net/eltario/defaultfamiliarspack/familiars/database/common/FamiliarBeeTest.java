/*
 * Tests the bee familiar. Its ritual quest needs four full hives to be right-clicked, after which
 * a flower used on a bee records that bee as the RitualBee, and claiming it must not spend the
 * flowers in hand. Owning the familiar raises a nearby crop's age by one each time 30 ticks pass.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.constructors.questconstructorhandlers.ItemQuestHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarBeeTest {
    @Test
    void sweetAccordBottlesFourFullHivesThenAFlowerMakesTheRitualBee() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Ambrose");
        // Four Items.f_42590_, one for each hive. Each hive sits at x 2 with z 0 to 3 and has
        // f_49564_ set to 5, which the test name calls full, before its west face is clicked.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_, 4));
        for (int i = 0; i < 4; i++) {
            BlockPos hive = new BlockPos(2, 64, i);
            level.m_46597_(hive, Blocks.f_50718_.m_49966_().m_61124_(BeehiveBlock.f_49564_, 5));
            TestWorld.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, hive, Direction.WEST));
        }
        // The bee is spawned only after the fourth hive. The flower is whatever ALL_FLOWERS yields
        // first, so the quest must accept any member of that set.
        Bee bee = TestWorld.spawn(level, EntityType.f_20550_, 1, 65, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemQuestHandler.ALL_FLOWERS().iterator().next()));

        // post must report true for this click, and the bee must be stored as the RitualBee at
        // once, with no delay.
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, bee)));
        assertEquals(bee.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualBee"));
        // Claimed with a flower still in hand: the claim comes first and spends nothing.
        ItemStack flowers = new ItemStack(ItemQuestHandler.ALL_FLOWERS().iterator().next(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, flowers);
        assertTrue(TestWorld.claimRitual(player, "RitualBee", "familiar_bee"));
        // The stack count is still 2 after the claim.
        assertEquals(2, flowers.m_41613_());
    }

    @Test
    void pollinatorsAuraGrowsANearbyCropEveryThirtyTicks() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Pollen", "familiar_bee");
        BlockPos crop = new BlockPos(3, 64, 0);
        // A wheat-type crop at age 0, three blocks away on x.
        level.m_46597_(crop, new CropBlock(new ResourceLocation("minecraft", "wheat")).m_49966_());

        // After 29 ticks the age is still 0. The thirtieth tick raises it to exactly 1, so growth
        // comes one step per 30-tick period.
        TestWorld.tickPlayer(player, 29);
        assertEquals(0, level.m_8055_(crop).m_61143_(CropBlock.f_52244_));
        TestWorld.tickPlayer(player, 1);
        assertEquals(1, level.m_8055_(crop).m_61143_(CropBlock.f_52244_));
    }
}
