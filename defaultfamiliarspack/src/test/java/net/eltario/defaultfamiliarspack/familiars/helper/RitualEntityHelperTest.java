package net.eltario.defaultfamiliarspack.familiars.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

/**
 * Feeding a polar bear ten times (FamiliarPolarBear's quest) makes it the feeder's ritual entity;
 * only the feeder's right-click claims it and unlocks the familiar. Then the rules it rests on:
 * one waiting ritual entity per player and tag, one owner per mob, and a claim that still
 * completes after the quest's streak was reset.
 */
class RitualEntityHelperTest {
    @Test
    void ritualEntityUnlocksTheFamiliarOnlyForItsOwnersClick() {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "owner");
        ServerPlayer other = TestWorld.player(level, "other");
        PolarBear bear = TestWorld.spawn(level, EntityType.f_20514_, 2, 64, 0);
        owner.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42527_, 16));

        for (int i = 0; i < 10; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(owner, InteractionHand.MAIN_HAND, bear));
        }
        assertNotNull(RitualEntityHelper.getRitualEntityUUID(owner, "RitualPolarBear"));
        assertTrue(bear.getPersistentData().m_128441_("RitualEntity"));
        level.setGameTime(level.m_46467_() + 1);

        TestWorld.post(new PlayerInteractEvent.EntityInteract(other, InteractionHand.MAIN_HAND, bear));
        assertFalse(TestWorld.unlocked(other, "familiar_polar_bear"));
        assertFalse(TestWorld.unlocked(owner, "familiar_polar_bear"));
        assertFalse(bear.m_146910_());

        TestWorld.post(new PlayerInteractEvent.EntityInteract(owner, InteractionHand.MAIN_HAND, bear));
        assertTrue(TestWorld.unlocked(owner, "familiar_polar_bear"));
        assertTrue(bear.m_146910_());
        assertNull(RitualEntityHelper.getRitualEntityUUID(owner, "RitualPolarBear"));
    }

    /** The player's golden apple on a weakened zombie villager: FamiliarZombieVillager's quest (target 1). */
    private static void giveApple(ServerPlayer player, ZombieVillager villager) {
        villager.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42436_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
    }

    @Test
    void aWaitingRitualEntityStaysItsOwnersAloneUntilClaimed() {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "Owner");
        ServerPlayer other = TestWorld.player(level, "Rival");
        ZombieVillager ritual = TestWorld.spawn(level, EntityType.f_20530_, 2, 64, 0);
        ZombieVillager second = TestWorld.spawn(level, EntityType.f_20530_, -2, 64, 0);
        giveApple(owner, ritual);
        giveApple(owner, second); // the owner's ritual for this tag still waits: refused
        giveApple(other, ritual); // already someone's ritual entity: refused

        assertEquals(ritual.m_142081_(), RitualEntityHelper.getRitualEntityUUID(owner, "RitualZombieVillager"));
        assertFalse(second.getPersistentData().m_128441_(RitualEntityHelper.RITUAL_ENTITY_KEY));
        assertNull(RitualEntityHelper.getRitualEntityUUID(other, "RitualZombieVillager"));
        assertFalse(ritual.m_6469_(DamageSource.m_19344_(other), 100.0F));
        assertTrue(TestWorld.claimRitual(owner, "RitualZombieVillager", "familiar_zombie_villager"));
    }

    @Test
    void aStreakResetAfterTheRitualBeganStillLetsTheOwnerClaimIt() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Surfacer");
        // a glow squid is a squid: while the squid familiar is locked, its own quest claims it first
        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(),
                new ResourceLocation("defaultfamiliarspack", "familiar_squid"));
        player.setInWater(true, true);
        TestWorld.spawn(level, EntityType.f_147034_, 3, 64, 0);
        TestWorld.tickPlayer(player, 30 * 20);
        player.setInWater(false, false);
        TestWorld.tickPlayer(player, 20); // surfacing resets the glow squid's streak
        assertEquals(0, TestWorld.questProgress(player, "familiar_glowsquid", "becomeTheGlowSquid"));
        assertTrue(TestWorld.claimRitual(player, "RitualGlowSquid", "familiar_glowsquid"));
    }
}
