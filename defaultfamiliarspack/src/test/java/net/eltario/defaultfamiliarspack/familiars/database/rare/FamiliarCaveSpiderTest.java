/*
 * Checks the cave spider familiar. Repeated attack events from a cave spider make a claimable
 * ritual. Breaking spawner blocks counts toward a quest. Holding the familiar clears an applied
 * effect within one second of ticks. Combat and mining are not simulated: events are built by hand
 * and handed to TestWorld.post.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarCaveSpiderTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void twentyFiveCaveSpiderAttacksGiveTheRitualCaveSpider() {
        ServerPlayer player = TestWorld.player(level, "Bitten");
        // One spider is the source of all 25 events, so the ritual must count attack events rather
        // than distinct spiders.
        CaveSpider spider = TestWorld.spawn(level, EntityType.f_20554_, 2, 64, 0);
        for (int i = 0; i < 25; i++) {
            TestWorld.post(new LivingAttackEvent(player, DamageSource.m_19370_(spider), 2.0F));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualCaveSpider", "familiar_cave_spider"));
    }

    @Test
    void threeCaveSpiderSpawnersBrokenCompleteSpawnerHunter() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Breaker", "familiar_cave_spider");
        BlockState spawnerState = Blocks.f_50085_.m_49966_();
        // The three spawners sit at z 0, 1 and 2 of the same row, one break event each.
        for (int i = 0; i < 3; i++) {
            BlockPos pos = new BlockPos(5, 60, i);
            // The block state is placed first, then a block entity set to the cave spider type is
            // added at the same position. The break event comes only after both, so anything
            // reading the spawner at the broken position finds it configured.
            level.m_46597_(pos, spawnerState);
            SpawnerBlockEntity spawner = new SpawnerBlockEntity(pos, spawnerState);
            spawner.m_59801_().m_142667_(EntityType.f_20554_);
            level.m_151523_(spawner);
            TestWorld.post(new BlockEvent.BreakEvent(level, pos, spawnerState, player));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_cave_spider", "spawnerHunter"));
    }

    @Test
    void venomImmunityRemovesPoisonAtItsOncePerSecondCheck() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Immune", "familiar_cave_spider");
        // The effect is given 200 ticks through MobEffectInstance(effect, duration, amplifier),
        // far longer than the 20 ticks that follow, so it cannot simply run out.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        // Twenty ticks is one second, exactly one pass of a check that runs once per second.
        TestWorld.tickPlayer(player, 20);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
    }
}
