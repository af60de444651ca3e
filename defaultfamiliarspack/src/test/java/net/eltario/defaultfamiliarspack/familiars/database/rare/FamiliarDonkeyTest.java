/*
 * Checks the donkey familiar. Damage events build an endurance count, and a golden apple given to
 * a donkey then turns it into the claimable ritual. A death event resets that count.
 * Knockback-sword kills complete a quest. Holding the familiar keeps resistance on the player. An
 * attack on a zombie both slows it and moves it.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarDonkeyTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyFiveHitsThenAGoldenAppleOnADonkeyGiveTheRitualDonkey() {
        ServerPlayer player = TestWorld.player(level, "Enduring");
        // Twenty-five hits of 0.5 total only 12.5 damage. The death test below shows progress
        // rising by one per event whatever the amount, so this reaches 25.
        for (int i = 0; i < 25; i++) {
            TestWorld.post(new LivingDamageEvent(player, DamageSource.f_19318_, 0.5F));
        }
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42436_));
        // post must return true here, and the held stack is checked again right after, so the
        // interaction must take the single apple.
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                TestWorld.spawn(level, EntityType.f_20560_, 2, 64, 0))));
        assertTrue(player.m_21205_().m_41619_());
        // The claim runs without any ticks after the interaction, so the ritual donkey must exist
        // as soon as the event returns.
        assertTrue(TestWorld.claimRitual(player, "RitualDonkey", "familiar_donkey"));
    }

    @Test
    void thePlayersDeathResetsTheEnduranceCount() {
        ServerPlayer player = TestWorld.player(level, "Fallen");
        // Three hits of 4.0 give progress 3, one per event. The death event right after must bring
        // it back to 0.
        for (int i = 0; i < 3; i++) {
            TestWorld.post(new LivingDamageEvent(player, DamageSource.f_19318_, 4.0F));
        }
        assertEquals(3, TestWorld.questProgress(player, "familiar_donkey", "trialOfEndurance"));
        TestWorld.post(new LivingDeathEvent(player, DamageSource.f_19318_));
        assertEquals(0, TestWorld.questProgress(player, "familiar_donkey", "trialOfEndurance"));
    }

    @Test
    void fifteenKnockbackKillsCompleteForcefulFinisher() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Finisher", "familiar_donkey");
        ItemStack sword = new ItemStack(Items.f_42383_);
        // The enchantment is added at level 1 before the sword goes into the hand, so all fifteen
        // kills below are made with it.
        sword.m_41663_(Enchantments.f_44980_, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        for (int i = 0; i < 15; i++) {
            // Each zombie spawns at its own position, one per kill, at the loop index as last
            // coordinate.
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20501_, 3, 64, i));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_donkey", "forcefulFinisher"));
    }

    @Test
    void naturalFortificationGivesLastingResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fortified", "familiar_donkey");
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }

    @Test
    void ironHoofKnocksBackAndSlowsTheMobThePlayerAttacks() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Hoof", "familiar_donkey");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        // The zombie is the victim and the player the source, so the ability reacts to the player
        // striking, not to being struck.
        TestWorld.post(new LivingAttackEvent(zombie, DamageSource.m_19344_(player), 4.0F));
        // An exact 1 is expected from the slowness instance. Motion is only required to be nonzero
        // on the x component, whatever its direction.
        assertEquals(1, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertNotEquals(0.0, zombie.m_20184_().f_82479_);
    }
}
