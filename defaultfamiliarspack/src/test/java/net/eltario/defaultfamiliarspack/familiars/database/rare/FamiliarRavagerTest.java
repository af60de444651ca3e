/*
 * Checks the ravager familiar. Handing a totem to a ravager unlocks it at once, with no ritual
 * claim. Clicks on a living entity count toward a quest that stops at fifteen. Holding the
 * familiar keeps a strength effect on the player. The earthshatter ability slows a zombie and
 * pushes it along z.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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

class FamiliarRavagerTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void aTotemGivenToARavagerUnlocksItAtOnce() {
        ServerPlayer player = TestWorld.player(level, "Pledged");
        // The item is in the main hand before the interaction, and the hand is checked again after
        // it, so the unlock must take the item.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42747_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                TestWorld.spawn(level, EntityType.f_20518_, 2, 64, 0)));
        assertTrue(player.m_21205_().m_41619_());
        // The unlock is checked at once, with no ritual claim and no ticks in between.
        assertTrue(TestWorld.unlocked(player, "familiar_ravager"));
    }

    @Test
    void titansStampedeCountsClicksOnLivingEntitiesUpToFifteen() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Trampler", "familiar_ravager");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        // An empty-handed click that passes in the main hand is posted again for the off hand.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie));
        // The main-hand click plus its off-hand repeat must raise progress by only 1.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.OFF_HAND, zombie));
        assertEquals(1, TestWorld.questProgress(player, "familiar_ravager", "titansStampede"));
        // Sixteen more clicks would take progress from 1 to 17, but the count must stop at 15.
        for (int i = 0; i < 16; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie));
        }
        // the handler only counts: nothing completes the quest
        assertEquals(15, TestWorld.questProgress(player, "familiar_ravager", "titansStampede"));
    }

    @Test
    void unstoppableFuryGivesLastingStrengthTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Furious", "familiar_ravager");
        // Both values come from the same effect instance: 1 from one getter, Integer.MAX_VALUE
        // from the other.
        assertEquals(1, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19600_).m_19557_());
    }

    @Test
    void earthshatterChargePushesAndSlowsMobsAround() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Shatter", "familiar_ravager");
        // The zombie stands at z 4, so the push must show up as a nonzero z motion.
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, 4);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "earthshatterCharge"));
        assertEquals(1, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertNotEquals(0.0, zombie.m_20184_().f_82481_);
    }
}
