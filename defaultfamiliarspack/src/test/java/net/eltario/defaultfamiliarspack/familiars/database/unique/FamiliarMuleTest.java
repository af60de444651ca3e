/*
 * Tests the mule familiar: unlocking it by breeding a mule and then using an item on another mule,
 * plus its quests and abilities. These cover the weightOfIron quest, completed by placing an anvil
 * above three dropped items; burdenOfMany, which counts held block items; a lasting resistance
 * effect; and a hoof strike that pushes a struck mob and slows it.
 */
package net.eltario.defaultfamiliarspack.familiars.database.unique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.eltario.defaultfamiliarspack.TestWorld;

/** burdenOfMany's target (15,552 blocks held) is out of reach: a player's 36 slots hold 2,304; only its counting is tested. */
class FamiliarMuleTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void aBredMuleThenTheItemUsedOnAMuleTurnsItIntoTheUnlockedFamiliar() {
        ServerPlayer player = TestWorld.player(level, "Packkeeper");
        Mule foal = EntityType.f_20503_.m_20615_(level);
        // The foal is only created, never added to the level; posting BabyEntitySpawnEvent with
        // the player is all the breeding step does here.
        TestWorld.post(new BabyEntitySpawnEvent(foal, player));
        Mule mule = TestWorld.spawn(level, EntityType.f_20503_, 2, 64, 0);
        // Two items are held so the test can see exactly one consumed: the count drops from 2 to
        // 1.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42009_, 2));

        // cancelled, so the mule's own interaction does not also run
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, mule)));
        assertTrue(TestWorld.unlocked(player, "familiar_mule"));
        assertTrue(mule.m_146910_());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void weightOfIronAnAnvilOnTheThreeItemsConsumesThemAndCompletesForPlayersNearby() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Smith", "familiar_mule");
        // The anvil sits at y = 66 in block column (2, 0), the same column as the three drops at
        // (2.5, 64.1, 0.5), two blocks above them.
        BlockPos anvil = new BlockPos(2, 66, 0);
        ItemEntity[] drops = new ItemEntity[3];
        Item[] needed = {Items.f_42416_, Items.f_41999_, Items.f_42413_};
        for (int i = 0; i < 3; i++) {
            drops[i] = new ItemEntity(level, 2.5, 64.1, 0.5, new ItemStack(needed[i]));
            level.m_7967_(drops[i]);
        }
        // The block is never set in the level; posting the placement event alone must trigger the
        // check.
        TestWorld.post(new BlockEvent.EntityPlaceEvent(level, anvil, Blocks.f_50322_.m_49966_(), player));
        for (ItemEntity drop : drops) {
            assertTrue(drop.m_146910_());
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_mule", "weightOfIron"));
        assertEquals("Dark Iron Hooves Crafted", TestWorld.lastMessage(player));
    }

    @Test
    void burdenOfManyCountsHeldBlockItems() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Hauler", "familiar_mule");
        player.m_150109_().m_36054_(new ItemStack(Blocks.f_50069_, 64));
        player.m_150109_().m_36054_(new ItemStack(Blocks.f_50080_, 10));
        player.m_150109_().m_36054_(new ItemStack(Blocks.f_50141_, 5));
        TestWorld.tickPlayer(player, 20);
        // 64 + 10 + 5 = 79: the held block items are summed across all three stacks.
        assertEquals(79, TestWorld.questProgress(player, "familiar_mule", "burdenOfMany"));
    }

    @Test
    void unnaturalFortificationGivesLastingResistanceTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fortified", "familiar_mule");
        // Amplifier 1 is level two, since amplifiers start at 0; a duration of Integer.MAX_VALUE
        // keeps the effect from running out during play.
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }

    @Test
    void darkIronHoofKnocksTheStruckMobBackAndSlowsIt() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Kicker", "familiar_mule");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, 1);
        TestWorld.post(new LivingAttackEvent(zombie, DamageSource.m_19344_(player), 4.0F));
        // The push must set z motion to 3.0, with only a rounding tolerance, and the slow must
        // have amplifier 1.
        assertEquals(3.0, zombie.m_20184_().f_82481_, 1e-6); // along the player's facing (+z)
        assertEquals(1, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
    }
}
