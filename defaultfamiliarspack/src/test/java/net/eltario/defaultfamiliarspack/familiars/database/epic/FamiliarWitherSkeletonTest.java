/*
 * Tests the wither skeleton familiar. The ritual test runs in a separate level and shows that a
 * kill on open ground counts nothing. It then places a nether_bricks block and makes fifteen more
 * kills. The rest use the class's level to check an item-count quest, a passive that needs
 * something in the main hand, and an active ability.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarWitherSkeletonTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void fifteenWitherSkeletonsSlainOnAFortressFloorLeaveTheRitualSkeleton() {
        // This test uses its own level from TestWorld.level(Level.f_46429_) instead of the field,
        // and the player and every skeleton live in it.
        ServerLevel nether = TestWorld.level(Level.f_46429_);
        ServerPlayer player = TestWorld.player(nether, "Ashen");
        // This first kill comes before any floor block is placed, and progress must stay at 0.
        TestWorld.kill(player, TestWorld.spawn(nether, EntityType.f_20497_, 2, 64, 0));
        assertEquals(0, TestWorld.questProgress(player, "familiar_wither_skeleton", "trialByFire")); // on open ground
        // A new Block with id minecraft:nether_bricks, a new Material and the string "pickaxe" is
        // placed at (0,63,0) before the counted kills.
        nether.m_46597_(new BlockPos(0, 63, 0), new Block(new ResourceLocation("minecraft", "nether_bricks"), new Material(true), "pickaxe").m_49966_());
        // Fifteen kills after the block is placed, so sixteen kills in all with the first one
        // ignored.
        for (int i = 0; i < 15; i++) {
            TestWorld.kill(player, TestWorld.spawn(nether, EntityType.f_20497_, 2, 64, 0));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualWitherSkeleton", "familiar_wither_skeleton"));
    }

    @Test
    void collectWitherBonesCompletesWithEightHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Bones", "familiar_wither_skeleton");
        // Exactly eight are added, the count the test name gives.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42679_, 8));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_wither_skeleton", "collectWitherBones"));
    }

    @Test
    void witheringStrikesWithersThePlayerWhileHoldingSomething() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Striker", "familiar_wither_skeleton");
        // A single f_42383_ goes in the main hand, and one tick is given before the effect is
        // read.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19615_).m_19557_());
    }

    @Test
    void deathsEmbraceGivesAbsorptionThreeAndRegenerationTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Embraced", "familiar_wither_skeleton");
        // The key press must return true, and the two effects are read with the values 2 and 1.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "deathsEmbrace"));
        assertEquals(2, player.m_21124_(MobEffects.f_19617_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
    }
}
