/*
 * Tests the zombie villager familiar. The first test gives a zombie villager an effect, interacts
 * with it while holding an apple, and expects the apple stack to be used and the villager to
 * become the ritual entity. The second and third post lethal hurt events: they check the health
 * and effect left after a save, that only the player with this familiar is saved, and that a save
 * comes back after exactly 6000 ticks.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarZombieVillagerTest {
    @Test
    void forsakenRedemptionAGoldenAppleOnAWeakenedZombieVillagerMakesTheRitualOne() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Rotshade");
        ZombieVillager villager = TestWorld.spawn(level, EntityType.f_20530_, 2, 64, 0);
        // The villager gets MobEffects.f_19613_ for 600 ticks before the interaction; this is the
        // weakened state named in the test.
        villager.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600));
        ItemStack apple = new ItemStack(Items.f_42436_);
        player.m_21008_(InteractionHand.MAIN_HAND, apple);

        // post must return true for this interaction, and afterwards the held apple stack must
        // pass m_41619_.
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager)));
        assertTrue(apple.m_41619_());
        assertEquals(villager.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualZombieVillager"));
        assertTrue(TestWorld.claimRitual(player, "RitualZombieVillager", "familiar_zombie_villager"));
    }

    @Test
    void onPlayerDamageCancelsALethalHitAndLeavesOneHealthWithAbsorption() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Saved", "familiar_zombie_villager");
        // 100.0F is far beyond the player's health, so the hit is lethal unless the handler steps
        // in.
        LivingHurtEvent hit = new LivingHurtEvent(player, DamageSource.f_19318_, 100.0F);

        // post returns true for the hit, and the player is left at exactly 1.0F health with a
        // 600-tick (30-second) MobEffects.f_19617_ effect.
        assertTrue(TestWorld.post(hit));
        assertEquals(1.0F, player.m_21223_());
        assertEquals(600, player.m_21124_(MobEffects.f_19617_).m_19557_());
    }

    @Test
    void aLethalHitIsSavedOnlyForTheZombieVillagersPlayerAndOnceInFiveMinutes() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Saved", "familiar_zombie_villager");
        // A second player in the same level has a different familiar, familiar_cow.
        ServerPlayer other = TestWorld.playerWithFamiliar(level, "Other", "familiar_cow");

        // The same lethal hit on the second player must not be saved, so the save depends on the
        // familiar and is not given to every player in the level.
        assertFalse(TestWorld.post(new LivingHurtEvent(other, DamageSource.f_19318_, 100.0F)));
        assertTrue(TestWorld.post(new LivingHurtEvent(player, DamageSource.f_19318_, 100.0F)));
        // After the first save, a hit 5999 ticks later is not saved.
        level.setGameTime(level.m_46467_() + 5999);
        assertFalse(TestWorld.post(new LivingHurtEvent(player, DamageSource.f_19318_, 100.0F)));
        // One more tick, 6000 in all, which is 300 seconds or five minutes, makes the next save
        // succeed, so the cooldown is exactly 6000 ticks.
        level.setGameTime(level.m_46467_() + 1);
        assertTrue(TestWorld.post(new LivingHurtEvent(player, DamageSource.f_19318_, 100.0F)));
    }
}
