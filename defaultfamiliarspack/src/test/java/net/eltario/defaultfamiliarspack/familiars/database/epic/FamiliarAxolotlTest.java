/*
 * Tests the axolotl familiar. The ritual test kills twenty drowned while the player is in water,
 * then clicks a block beside a spawned entity and waits for the ritual to be stored off the server
 * thread. The other tests check a quest that completes on held items, an effect applied in water
 * on the hundredth tick, and an effect and sound applied to a nearby drowned.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;

class FamiliarAxolotlTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own level from
     * TestWorld.level().
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyDrownedKilledUnderwaterThenABucketUsedByAnAxolotlMakesTheRitualAxolotl() throws InterruptedException {
        ServerPlayer player = TestWorld.player(level, "Marina");
        player.setInWater(true, true);
        // An Items.f_151057_ stack is put into the inventory before the kills and the block click.
        player.m_150109_().m_36054_(new ItemStack(Items.f_151057_));
        // Twenty kills at the same spot, each of a freshly spawned entity, all while the player is
        // flagged in water.
        for (int i = 0; i < 20; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20562_, 2, 64, 0));
        }
        // An entity of EntityType.f_147039_ is spawned at (0.5, 64, 2.5), centred on top of block
        // (0, 63, 2), which is clicked from above next.
        TestWorld.spawn(level, EntityType.f_147039_, 0.5, 64, 2.5);
        TestWorld.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(0, 63, 2), Direction.UP));
        // The search waits half a second off the server thread; the axolotl beside the placed spot
        // is then the ritual entity.
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualAxolotl"));
        // The method declares InterruptedException for this wait.
        TestWorld.awaitRitual(player, "RitualAxolotl");
        assertTrue(TestWorld.claimRitual(player, "RitualAxolotl", "familiar_axolotl"));
    }

    @Test
    void gatherSeaRelicsCompletesWithThirtyTwoShardsAndCrystalsHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Relics", "familiar_axolotl");
        // Two stacks of 16 make the 16 + 16 = 32 items in the test name; they must be in the
        // inventory before the ticks that check the quest.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42695_, 16));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42696_, 16));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_axolotl", "gatherSeaRelics"));
    }

    @Test
    void rejuvenatingTidesRegeneratesInWaterEveryHundredTicks() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Tides", "familiar_axolotl");
        // Only the first flag is set here, unlike the ritual test, which sets both.
        player.setInWater(true, false);
        // After 99 ticks in water there is no MobEffects.f_19605_ yet.
        TestWorld.tickPlayer(player, 99);
        assertFalse(player.m_21023_(MobEffects.f_19605_));
        // The hundredth tick applies it with 200 ticks remaining, so the first application falls
        // on tick 100, not on tick 1.
        TestWorld.tickPlayer(player, 1);
        assertEquals(200, player.m_21124_(MobEffects.f_19605_).m_19557_());
    }

    @Test
    void depthWardMakesNearbyDrownedGlow() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Ward", "familiar_axolotl");
        // The drowned stands ten blocks along x.
        Drowned drowned = TestWorld.spawn(level, EntityType.f_20562_, 10, 64, 0);
        // After 100 player ticks the drowned must have MobEffects.f_19619_, and the level must
        // have recorded the SoundEvents.f_144063_ sound.
        TestWorld.tickPlayer(player, 100);
        assertTrue(drowned.m_21023_(MobEffects.f_19619_));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_144063_));
    }
}
