/*
 * Checks the dolphin familiar. Swimming beside a spawned dolphin, fed through per-tick movement,
 * makes a claimable ritual. Feeding dolphins from the main hand completes a quest and uses up
 * items. Holding the familiar keeps an effect on the player. The sonar ability marks a nearby
 * zombie but not its user.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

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
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarDolphinTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void fiveHundredBlocksSwumWithADolphinGiveTheRitualDolphin() {
        ServerPlayer player = TestWorld.player(level, "Swimmer");
        TestWorld.spawn(level, EntityType.f_20559_, 0, 64, 3);
        // Both water flags are set once before the loop and never cleared, so every tick of the
        // swim sees the same state.
        player.setInWater(true, true);
        player.m_20282_(true);
        // i runs from 0 to 500 inclusive, 501 ticks. x switches between 0.5 (even i) and 1.5 (odd
        // i), so each step moves the player one block: 500 one-block moves over the run.
        for (int i = 0; i <= 500; i++) {
            player.m_6034_(i % 2 + 0.5, 64, 0.5);
            TestWorld.tickPlayer(player, 1);
        }
        assertTrue(TestWorld.claimRitual(player, "RitualDolphin", "familiar_dolphin"));
    }

    @Test
    void fiveDolphinsFedFishCompleteDolphinFeast() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Feeder", "familiar_dolphin");
        // Eight items go in the hand for five feeds. The last check expects 3 left, which is 8
        // minus one per dolphin fed.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42526_, 8));
        for (int i = 0; i < 5; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                    TestWorld.spawn(level, EntityType.f_20559_, 2, 64, i)));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_dolphin", "dolphinFeast"));
        assertEquals(3, player.m_21205_().m_41613_());
    }

    @Test
    void dolphinsGraceLastsWhileTheDolphinIsActive() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Grace", "familiar_dolphin");
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19593_).m_19557_());
    }

    @Test
    void sonicSonarMakesNearbyMobsGlow() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Sonar", "familiar_dolphin");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 20, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "sonicSonar"));
        // The zombie must read 60 while the player must lack the same effect, so the sonar skips
        // its own user.
        assertEquals(60, zombie.m_21124_(MobEffects.f_19619_).m_19557_());
        assertFalse(player.m_21023_(MobEffects.f_19619_));
    }
}
