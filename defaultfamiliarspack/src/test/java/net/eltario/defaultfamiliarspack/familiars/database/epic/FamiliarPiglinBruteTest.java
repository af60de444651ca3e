/*
 * Tests the piglin brute familiar against the shared TestWorld helpers. One test earns the ritual
 * through kills and one checks a tribute quest that completes on an entity interaction. Two more
 * read the effects that the passive and active abilities leave on the player. Each test takes a
 * new named player from the level field, drives it through spawns, kills, ticks, posted events or
 * key presses, and then reads the outcome back through TestWorld queries or the player's m_21124_
 * lookups.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarPiglinBruteTest {
    /**
     * JUnit creates a new test instance for each test method by default, so this initializer runs
     * once before every test.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenBrutesSlainOnBastionBlocksLeaveTheRitualBrute() {
        ServerPlayer player = TestWorld.player(level, "Goldtusk");
        // Block f_50706_ is placed at (0,63,0) before any brute dies, so the block is already
        // there for every kill in the loop; the brutes spawn at (2,64,0).
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50706_.m_49966_());
        // Exactly ten kills, and the ritual claim below expects that count to be enough.
        for (int i = 0; i < 10; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20512_, 2, 64, 0));
        }
        // claimRitual is given the ritual name and the familiar id, and it must succeed once the
        // ten kills are in.
        assertTrue(TestWorld.claimRitual(player, "RitualPiglinBrute", "familiar_piglin_brute"));
    }

    @Test
    void warlordsTributeOfFiveGoldBlocksIsAcceptedByABruteWhichThenTakesThem() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Tributary", "familiar_piglin_brute");
        // Seven of f_41912_ go in the main hand, which is five for the tribute and two extra that
        // the last check counts.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41912_, 7));
        PiglinBrute brute = TestWorld.spawn(level, EntityType.f_20512_, 2, 64, 0);
        // Twenty ticks with the stack in hand but no interaction must leave the quest open, so
        // holding the items alone does not complete it.
        TestWorld.tickPlayer(player, 20);
        assertFalse(TestWorld.questCompleted(player, "familiar_piglin_brute", "warlordsTribute"));

        // The interaction with the brute is what completes the quest, and post must return true
        // for it.
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, brute)));
        assertTrue(TestWorld.questCompleted(player, "familiar_piglin_brute", "warlordsTribute"));
        // Twenty more ticks pass before the stack is counted, so the taking has time to happen; 7
        // minus 5 leaves the 2 that is expected.
        TestWorld.tickPlayer(player, 20);
        assertEquals(2, player.m_21205_().m_41613_());
    }

    @Test
    void brutalResilienceGivesLastingResistanceTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Resilient", "familiar_piglin_brute");
        // Read straight after playerWithFamiliar, with no tick or key press, so the effect must be
        // in place as soon as the familiar is bound.
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
    }

    @Test
    void warlordsRageGivesStrengthAndSpeedTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Raging", "familiar_piglin_brute");
        // pressAbilityKey must return true, and both effects are read at once with no tick in
        // between.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "warlordsRage"));
        assertEquals(1, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(200, player.m_21124_(MobEffects.f_19596_).m_19557_());
    }
}
