/*
 * Checks the parrot familiar. A tame event makes the tamed parrot the claimable ritual. Kills of
 * zombies carrying an effect complete a quest. The radar sweep ability marks everything around and
 * reports a count in chat. Ticking near a zombie plays a sound that the test finds in the level's
 * recorded sounds.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarParrotTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tamingAParrotMakesItTheRitualParrot() {
        ServerPlayer player = TestWorld.player(level, "Tamer");
        // The tame event is posted by hand with a freshly spawned parrot, so no real taming takes
        // place.
        TestWorld.post(new AnimalTameEvent(TestWorld.spawn(level, EntityType.f_20508_, 2, 64, 0), player));
        assertTrue(TestWorld.claimRitual(player, "RitualParrot", "familiar_parrot"));
    }

    @Test
    void twentyFiveGlowingHostilesKilledCompleteHuntersMark() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Marksman", "familiar_parrot");
        for (int i = 0; i < 25; i++) {
            Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, i);
            // The 200-tick effect is applied just before the kill, so each zombie still carries it
            // when it dies.
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
            TestWorld.kill(player, zombie);
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_parrot", "huntersMark"));
    }

    @Test
    void radarSweepMakesEverythingAroundGlow() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Radar", "familiar_parrot");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 10, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "radarSweep"));
        // Two hundred ticks is ten seconds.
        assertEquals(200, zombie.m_21124_(MobEffects.f_19619_).m_19557_());
        // the zombie and the parrot familiar beside the player
        assertEquals("Aria reveals 2 entities nearby!", TestWorld.lastMessage(player));
    }

    @Test
    void mimicryWarningPlaysAHostileSoundLouderForNearMonsters() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Warned", "familiar_parrot");
        TestWorld.spawn(level, EntityType.f_20501_, 4, 64, 0);
        // One second of ticks with a zombie placed at 4 must produce at least one matching sound.
        TestWorld.tickPlayer(player, 20);
        // Both pitch 2.0 and volume 0.75, the latter within 1e-6, must match on the same recorded
        // sound.
        assertTrue(level.sounds.stream().anyMatch(s -> s.pitch() == 2.0F && Math.abs(s.volume() - 0.75F) < 1e-6));
    }
}
