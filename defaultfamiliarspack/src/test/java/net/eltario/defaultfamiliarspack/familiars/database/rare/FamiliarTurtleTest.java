/*
 * Tests the turtle familiar: unlocking it by an interaction while holding f_42354_, a quest
 * counter fed by repeated interactions with a turtle, an effect given on a tick while the player
 * is flagged as in water, and the shellBastion ability's effects on the caster and a second player
 * nearby. State is prepared with TestWorld helpers and setInWater, then the mod is driven by
 * posted events, ticks or a key press.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarTurtleTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void aTurtleShellGivenToATurtleUnlocksItAtOnce() {
        ServerPlayer player = TestWorld.player(level, "Gifting");
        // The stack is placed in the main hand before the interaction is posted with that same
        // hand; the check afterwards expects the hand to be emptied.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42354_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                TestWorld.spawn(level, EntityType.f_20490_, 2, 64, 0)));
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(TestWorld.unlocked(player, "familiar_turtle"));
    }

    @Test
    void hatchlingGuardianCountsSeagrassClicksOnTurtlesUpToTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Breeder", "familiar_turtle");
        Turtle turtle = TestWorld.spawn(level, EntityType.f_20490_, 2, 64, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41867_, 8));
        // Three interactions with a stack of 8 still leave progress at 2, so the third click is
        // not counted once the cap is reached.
        for (int i = 0; i < 3; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, turtle));
        }
        // the handler only counts: nothing completes the quest
        assertEquals(2, TestWorld.questProgress(player, "familiar_turtle", "hatchlingGuardian"));
    }

    @Test
    void oceansEnduranceGivesResistanceInWater() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Swimmer", "familiar_turtle");
        // The flag must be set before the tick, because the effect is checked after exactly one
        // tick.
        player.setInWater(true, false);
        TestWorld.tickPlayer(player, 1);
        // The effect is expected with a duration of exactly 100.
        assertEquals(100, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }

    @Test
    void shellBastionShieldsThePlayerAndPlayersAround() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Bastion", "familiar_turtle");
        // The friend stands 3 blocks away, inside the area the ability reaches.
        ServerPlayer friend = TestWorld.player(level, "Friend", 3, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "shellBastion"));
        // The caster's amplifier is 1 while the friend's is 0, so the caster gets a stronger level
        // of the same effect, and only the caster is also checked for f_19608_.
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19608_));
        assertEquals(0, friend.m_21124_(MobEffects.f_19606_).m_19564_());
    }
}
