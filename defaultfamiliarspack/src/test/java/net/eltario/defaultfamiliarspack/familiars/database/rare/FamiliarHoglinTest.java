/*
 * Checks the hoglin familiar. Attack events from a hoglin make the player the claimable ritual.
 * Feeding warped fungi completes a quest and uses up the stack. The infernal stomp ability hurts
 * zombies and launches them upward. Damage from the stomp's own damage source gives the player an
 * effect. Holding a warped fungus makes a hoglin that targets the player drop it and move.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarHoglinTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void fifteenHoglinAttacksMakeTheAttackerTheRitualHoglin() {
        ServerPlayer player = TestWorld.player(level, "Gored");
        Hoglin hoglin = TestWorld.spawn(level, EntityType.f_20456_, 2, 64, 0);
        for (int i = 0; i < 15; i++) {
            // All fifteen events come from the same hoglin, with the player as victim.
            TestWorld.post(new LivingAttackEvent(player, DamageSource.m_19370_(hoglin), 3.0F));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualHoglin", "familiar_hoglin"));
    }

    @Test
    void fifteenWarpedFungiFedCompleteHoglinTaming() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Tamer", "familiar_hoglin");
        Hoglin hoglin = TestWorld.spawn(level, EntityType.f_20456_, 2, 64, 0);
        // The stack holds exactly 15 for 15 feeds. Each post must return true, and the hand is
        // checked afterwards, so every feed takes one fungus.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41954_, 15));
        for (int i = 0; i < 15; i++) {
            assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, hoglin)));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_hoglin", "hoglinTaming"));
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void infernalStompHurtsAndLaunchesMobsAround() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Stomper", "familiar_hoglin");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "infernalStomp"));
        // Exact health and an upward motion of exactly 1.0 are expected straight after the press,
        // with no ticks in between.
        assertEquals(14.0F, zombie.m_21223_());
        assertEquals(1.0, zombie.m_20184_().f_82480_);
    }

    @Test
    void stompDamageGivesThePlayerPrimalFury() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Fury", "familiar_hoglin");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        // The hurt event is built directly with FamiliarHoglin.DamageSourceinfernalStomp carrying
        // the player. So the effect must come from recognising that damage source, not from
        // pressing the ability.
        TestWorld.post(new LivingHurtEvent(zombie, new FamiliarHoglin.DamageSourceinfernalStomp(player), 6.0F));
        assertEquals(1, player.m_21124_(MobEffects.f_19600_).m_19564_());
        // A hundred ticks is five seconds.
        assertEquals(100, player.m_21124_(MobEffects.f_19600_).m_19557_());
    }

    @Test
    void holdingWarpedFungusMakesHoglinsTargetingThePlayerFlee() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Scary", "familiar_hoglin");
        Hoglin hoglin = TestWorld.spawn(level, EntityType.f_20456_, 4, 64, 0);
        // The hoglin is given the player before the fungus goes into the hand, so the fear has a
        // live target to break.
        hoglin.m_6710_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41954_));
        // Only ten ticks, half a second, are allowed for the hoglin to drop its target and start
        // moving.
        TestWorld.tickPlayer(player, 10);
        assertNull(hoglin.m_5448_());
        assertFalse(hoglin.m_21573_().m_26571_());
    }
}
