/*
 * Tests the fox familiar. The ritual test kills twenty foxes, then posts a breeding event for a
 * cub that joins the level afterwards, and waits for the delayed choice. The quest tests measure
 * walked distance between ticks and show that damage clears both the progress and the stored
 * position. The ability tests check an effect that follows the crouch flag tick by tick, and the
 * motion and sound produced by a key press.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;

class FamiliarFoxTest {
    /**
     * A new level for each test, because JUnit creates a new instance for each test method.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyFoxKillsThenABredFoxCubBecomesTheRitualFox() throws InterruptedException {
        ServerPlayer player = TestWorld.player(level, "Vixen");
        for (int i = 0; i < 20; i++) {
            // Twenty kills of freshly spawned foxes, all at (2, 64, 0).
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20452_, 2, 64, 0));
        }
        // As in breeding: the event comes first, then the cub joins the level.
        Fox cub = EntityType.f_20452_.m_20615_(level);
        // The cub is positioned before the event and added to the level only after it.
        cub.m_6034_(1, 64, 1);
        TestWorld.post(new BabyEntitySpawnEvent(cub, player));
        level.m_7967_(cub);
        // The cub is chosen three seconds later, without holding up the server meanwhile.
        assertNull(RitualEntityHelper.getRitualEntityUUID(player, "RitualFox"));
        // The method declares InterruptedException for this wait.
        TestWorld.awaitRitual(player, "RitualFox");
        assertTrue(TestWorld.claimRitual(player, "RitualFox", "familiar_fox"));
    }

    @Test
    void worldWalkerCompletesAfterAThousandBlocksWalked() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Walker", "familiar_fox");
        // The first tick records the starting point.
        TestWorld.tickPlayer(player, 1);
        // The tests imply a start at x 0 and z 0: the next test reads progress 300 after a move to
        // x 300. So this jump covers sqrt(600² + 800²) = 1000 blocks in a single tick, exactly the
        // thousand in the test name.
        player.m_6034_(600, 64, 800);
        TestWorld.tickPlayer(player, 1);
        assertTrue(TestWorld.questCompleted(player, "familiar_fox", "worldWalker"));
    }

    @Test
    void worldWalker2ResetsTheWalkAndItsStoredPositionOnDamage() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Stumbler", "familiar_fox");
        TestWorld.tickPlayer(player, 1);
        player.m_6034_(300, 64, 0);
        TestWorld.tickPlayer(player, 1);
        // A move of 300 along x alone gives progress 300, so progress is the horizontal distance
        // from the recorded point.
        assertEquals(300, TestWorld.questProgress(player, "familiar_fox", "worldWalker"));

        // A 1.0F damage event sets progress back to 0 and removes the worldWalkerLastX key from
        // the familiar's persistent data.
        TestWorld.post(new LivingDamageEvent(player, DamageSource.f_19318_, 1.0F));
        assertEquals(0, TestWorld.questProgress(player, "familiar_fox", "worldWalker"));
        assertFalse(QuestWorldDataManager.getInstance().getFamiliarPersistentData(player,
                new ResourceLocation("defaultfamiliarspack", "familiar_fox")).m_128441_("worldWalkerLastX"));
    }

    @Test
    void stealthInstinctHidesTheCrouchingPlayerOnly() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Sneak", "familiar_fox");
        // With the flag on, one tick gives MobEffects.f_19609_; with the flag off, one tick
        // removes it, so the effect follows the flag on every tick.
        player.m_20260_(true);
        TestWorld.tickPlayer(player, 1);
        assertTrue(player.m_21023_(MobEffects.f_19609_));
        player.m_20260_(false);
        TestWorld.tickPlayer(player, 1);
        assertFalse(player.m_21023_(MobEffects.f_19609_));
    }

    @Test
    void berryDashSendsTheDashVectorThatTheClientAppliesToItsPlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Dasher", "familiar_fox");
        player.m_146922_(-90.0F); // facing +x
        // pressAbilityKey must return true, and the motion is read from the server player straight
        // afterwards.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "berryDash"));
        Vec3 motion = player.m_20184_();
        // At yaw -90.0F the motion is 2.0 along x and 0.0 along z, and the level must have
        // recorded SoundEvents.f_12317_.
        assertEquals(2.0, motion.f_82479_, 1e-6);
        assertEquals(0.0, motion.f_82481_, 1e-6);
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12317_));
    }
}
