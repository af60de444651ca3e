/*
 * Checks the goat familiar. Standing at height 120 with two goats unlocks it directly, without any
 * ritual claim. Wheat on a goat marks it in its persistent data and sends a fixed message. Fall
 * damage events add up toward a quest. A fall event is shortened and hurts and slows a nearby
 * zombie. The horn charge ability moves the player, then halts on its first hit.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarGoatTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void reachingHeight120WithTwoLeashedGoatsUnlocksTheGoat() {
        ServerPlayer player = TestWorld.player(level, "Pilgrim");
        // The player is moved to height 120 before the goats spawn at the same height, so both
        // goats are beside the player when the ticks run.
        player.m_6034_(0, 120, 0);
        for (int i = 0; i < 2; i++) {
            TestWorld.spawn(level, EntityType.f_147035_, 3, 120, i).m_21463_(player, true);
        }
        // Twenty ticks give the per-tick check one second to see the height and the two goats.
        TestWorld.tickPlayer(player, 20);
        // the manual completion check at the target unlocks the goat before any ritual goat is made
        assertTrue(TestWorld.unlocked(player, "familiar_goat"));
    }

    @Test
    void wheatOnAnAdultGoatMakesItAPilgrimageGoat() {
        ServerPlayer player = TestWorld.player(level, "Herder");
        Goat goat = TestWorld.spawn(level, EntityType.f_147035_, 2, 64, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, goat));
        // The mark is the boolean PilgrimageGoat in the goat's persistent data, read right after
        // the single interaction.
        assertTrue(goat.getPersistentData().m_128471_("PilgrimageGoat"));
        // The message is compared word for word, so any change to its text must be made here too.
        assertEquals("This goat will now follow you on your pilgrimage.", TestWorld.lastMessage(player));
    }

    @Test
    void oneHundredFiftyFallDamageSurvivedCompleteCliffJumper() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Jumper", "familiar_goat");
        // Fifteen events of 10.0 add up to 15 × 10 = 150, the total in the test name.
        for (int i = 0; i < 15; i++) {
            TestWorld.post(new LivingDamageEvent(player, DamageSource.f_19315_, 10.0F));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_goat", "cliffJumper"));
    }

    @Test
    void mountainLandingCutsAHighFallAndStunsMobsAround() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Lander", "familiar_goat");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        LivingFallEvent fall = new LivingFallEvent(player, 12.0F);
        TestWorld.post(fall);
        // 12.0 becomes 4.8, that is 12 × 0.4, so the landing keeps 40 percent of the fall. The
        // 1e-4 tolerance absorbs float rounding.
        assertEquals(4.8F, fall.getDistance(), 1e-4);
        // Exact values are compared for the zombie and for the player, so any change to the
        // landing's damage or effect strengths must update these numbers.
        assertEquals(16.0F, zombie.m_21223_());
        assertEquals(2, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
    }

    @Test
    void hornChargeSyncsTheChargeAndStopsItOnTheFirstMobHit() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Charger", "familiar_goat");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, 1);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "hornCharge"));
        assertEquals(3.0, player.m_20184_().f_82481_, 1e-6); // ChargeSyncPacket applied on the client
        // A single tick must both land the hit on the zombie at (0, 64, 1) and stop the charge.
        TestWorld.tickPlayer(player, 1);
        // The zombie must read 15.0 after that one tick.
        assertEquals(15.0F, zombie.m_21223_());
        assertEquals(0.0, player.m_20184_().f_82481_); // StopChargeSyncPacket applied on the client
    }
}
