/*
 * Tests the polar bear familiar through three paths. A kill quest depends on a block placed
 * directly below where the mobs spawn. A passive depends on a biome category set through
 * TestWorld. An active ability is fired by a key press. Each test binds the familiar to a new
 * player first and then checks quest state or effect values.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

/** Arctic Sentinel (feeding salmon to a polar bear up to the ritual bear) is run by RitualEntityHelperTest. */
class FamiliarPolarBearTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void iceboundFuryCompletesAfterFifteenMobsSlainOnIce() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Frostpaw", "familiar_polar_bear");
        // Block f_50126_ goes at (3,63,0), directly below the spawn point (3,64,0) used for every
        // zombie in the loop.
        level.m_46597_(new BlockPos(3, 63, 0), Blocks.f_50126_.m_49966_());
        // Fifteen kills is the full count, and no partial progress is checked before the final
        // assertion.
        for (int i = 0; i < 15; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_polar_bear", "iceboundFury"));
    }

    @Test
    void frozenEnduranceGivesResistanceInIcyBiomes() {
        // The biome is set before the player is created, so the familiar is bound with the ICY
        // category already in force.
        TestWorld.setBiome(level, "minecraft:snowy_plains", Biome.BiomeCategory.ICY);
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Tundra", "familiar_polar_bear");
        // One tick is enough for the passive to apply; 100 is the value expected from f_19606_.
        TestWorld.tickPlayer(player, 1);
        assertEquals(100, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }

    @Test
    void avalancheChargeGivesSpeedThreeAndResistanceTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Avalanche", "familiar_polar_bear");
        // Two effects are read from one key press, and the expected values are 2 and 1.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "avalancheCharge"));
        assertEquals(2, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
    }
}
