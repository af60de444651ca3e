/*
 * Checks the pufferfish familiar. Damage events taken while holding a bucket, then a block click
 * that empties the bucket, make a ritual. Kills of zombies carrying an effect complete a quest. An
 * attack on the player puts an effect on the attacker. The toxic inflation ability gives a near
 * zombie and a far one different effects.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarPufferfishTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyHitsWithABucketThenReleasingItsFishGiveTheRitualPufferfish() throws InterruptedException {
        ServerPlayer player = TestWorld.player(level, "Spiny");
        // The bucket stays in the main hand for all twenty hits and for the click afterwards.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42456_));
        for (int i = 0; i < 20; i++) {
            // Twenty events of 1.0 damage each.
            TestWorld.post(new LivingDamageEvent(player, DamageSource.f_19318_, 1.0F));
        }
        // the bucket empties its pufferfish on the clicked face
        TestWorld.spawn(level, EntityType.f_20516_, 3.5, 64, 0.5);
        TestWorld.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(3, 63, 0), Direction.UP));
        // Unlike the other rituals in these tests, which are claimed straight after the triggering
        // event, this one is awaited before the claim.
        TestWorld.awaitRitual(player, "RitualPufferfish");
        assertTrue(TestWorld.claimRitual(player, "RitualPufferfish", "familiar_pufferfish"));
    }

    @Test
    void tenPoisonedEnemiesKilledCompleteToxicSlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Slayer", "familiar_pufferfish");
        for (int i = 0; i < 10; i++) {
            Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, i);
            // The 200-tick effect goes on before each of the ten kills, so every zombie dies still
            // carrying it.
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
            TestWorld.kill(player, zombie);
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_pufferfish", "toxicSlayer"));
    }

    @Test
    void poisonThornsPoisonTheAttacker() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Thorny", "familiar_pufferfish");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 1, 64, 1);
        // The zombie is the source and the player the victim, so the thorns respond to the player
        // being struck.
        TestWorld.post(new LivingAttackEvent(player, DamageSource.m_19370_(zombie), 2.0F));
        assertEquals(200, zombie.m_21124_(MobEffects.f_19614_).m_19557_());
    }

    @Test
    void toxicInflationPoisonsByDistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Puffed", "familiar_pufferfish");
        // The two zombies sit on opposite sides at z 1.5 and z -5. Only the near one may receive
        // the slowness, and the far one gets a shorter poison of 100.
        Zombie near = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, 1.5);
        Zombie far = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, -5);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "toxicInflation"));
        assertEquals(1, near.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(1, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, far.m_21124_(MobEffects.f_19614_).m_19557_());
        assertFalse(far.m_21023_(MobEffects.f_19597_));
    }
}
