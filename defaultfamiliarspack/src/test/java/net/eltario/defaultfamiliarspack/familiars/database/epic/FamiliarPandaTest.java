/*
 * Tests the panda familiar. The ritual test ticks a sneaking player who holds an item beside a
 * panda. The others check a quest that counts kills made with an enchanted sword, an eating
 * handler whose second effect comes on the following tick, and a key-pressed slam whose damage,
 * launch, attacker and particle count are checked exactly.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarPandaTest {
    /**
     * A new level for each test, because JUnit creates a new instance for each test method.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void thirtySecondsSneakingWithBambooBesideAPandaMakeItTheRitualPanda() {
        ServerPlayer player = TestWorld.player(level, "Bamboss");
        TestWorld.spawn(level, EntityType.f_20507_, 3, 64, 0);
        // The Items.f_41911_ stack is held and the sneak flag set before all 30 × 20 = 600 ticks,
        // with the panda three blocks away.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41911_));
        player.m_20260_(true);
        TestWorld.tickPlayer(player, 30 * 20);
        assertTrue(TestWorld.claimRitual(player, "RitualPanda", "familiar_panda"));
    }

    @Test
    void forcefulImpactCompletesAfterThirtyKillsWithAKnockbackWeapon() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Impact", "familiar_panda");
        ItemStack sword = new ItemStack(Items.f_42383_);
        // The sword gets Enchantments.f_44980_ at level 1 and is held for all thirty kills.
        sword.m_41663_(Enchantments.f_44980_, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        for (int i = 0; i < 30; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_panda", "forcefulImpact"));
    }

    @Test
    void ironGutEatingGivesRegenerationThenAbsorptionWhileHungry() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Glutton", "familiar_panda");
        // m_38705_(15) is set on the food data first, and one tick alone must add no
        // MobEffects.f_19617_.
        player.m_36324_().m_38705_(15);
        TestWorld.tickPlayer(player, 1);
        assertFalse(player.m_21023_(MobEffects.f_19617_));

        // Finishing an item gives a 200-tick MobEffects.f_19605_ at once.
        TestWorld.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42619_)));
        assertEquals(200, player.m_21124_(MobEffects.f_19605_).m_19557_());
        // The next tick adds a 100-tick MobEffects.f_19617_, so the second effect needs both the
        // eating and the lowered food data.
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19617_).m_19557_());
    }

    @Test
    void bossSlamHurtsAndLaunchesTheMobsAroundThePlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Slammer", "familiar_panda");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        float health = zombie.m_21223_();
        // pressAbilityKey must return true. The zombie two blocks away then loses exactly 5.0F
        // health, gets vertical motion 1.0 and has the player from m_142581_, and the level
        // records 90 sent particles.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "bossSlam"));
        assertEquals(health - 5.0F, zombie.m_21223_());
        assertEquals(1.0, zombie.m_20184_().f_82480_);
        assertEquals(player, zombie.m_142581_());
        assertEquals(90, level.sentParticles.size());
    }
}
