/*
 * Tests the sheep familiar. The first test posts five interaction events, each with a newly
 * spawned sheep, and expects the last of them to be stored as the ritual entity. The second posts
 * a fall event for a player who has the familiar and checks that the event's distance is halved
 * and that a level event is recorded.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarSheepTest {
    @Test
    void woolGathererShearsFiveSheepAndTheFifthBecomesTheRitualSheep() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Woolwisp");
        // The main hand holds an Items.f_42574_ stack for every interaction in the loop and is
        // emptied again before the claim.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
        Sheep sheep = null;
        // Each pass spawns a fresh sheep one block further along x (x = 0 to 4) and interacts with
        // it, so sheep ends up holding the fifth.
        for (int i = 0; i < 5; i++) {
            sheep = TestWorld.spawn(level, EntityType.f_20520_, i, 64, -2);
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, sheep));
        }

        // The ritual UUID must equal the fifth sheep's UUID, not that of an earlier one.
        assertEquals(sheep.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualSheep"));
        // The main hand is set to ItemStack.f_41583_ so that the claim is made without the item
        // used for the interactions.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertTrue(TestWorld.claimRitual(player, "RitualSheep", "familiar_sheep"));
    }

    @Test
    void fleeceFallHalvesAFallOfMoreThanThreeBlocks() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fleece", "familiar_sheep");
        // 10.0F is above the three-block threshold in the test name, so the handler is expected to
        // rewrite it as 10.0F / 2 = 5.0F on the same event object.
        LivingFallEvent fall = new LivingFallEvent(player, 10.0F);

        TestWorld.post(fall);
        assertEquals(5.0F, fall.getDistance());
        // The level's recorded events must also include at least one of type 2001 once the fall
        // has been handled.
        assertTrue(level.levelEvents.stream().anyMatch(e -> e.type() == 2001));
    }
}
