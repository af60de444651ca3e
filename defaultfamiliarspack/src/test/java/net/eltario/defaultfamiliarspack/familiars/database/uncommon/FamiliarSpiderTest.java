/*
 * Tests the spider familiar: eight spider kills at night must yield its ritual entity, and the
 * wall-crawling ability must raise the vertical motion of a player pushing into a block, within
 * one tick.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarSpiderTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void eightSpidersKilledAtNightGiveTheRitualSpider() {
        // 18000 lies in the night half of the game's 24000-tick day, when the kills must happen.
        level.setDayTime(18000);
        ServerPlayer player = TestWorld.player(level, "Stalker");
        for (int i = 0; i < 8; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20479_, 3, 64, i));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualSpider", "familiar_spider"));
    }

    @Test
    void wallCrawlerSendsTheClimbSpeedThatTheClientApplies() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Silkspinner", "familiar_spider");
        player.m_6034_(0.8, 64, 0.5);
        level.m_46597_(new BlockPos(1, 64, 0), Blocks.f_50069_.m_49966_());
        player.f_19789_ = 4.0F;
        player.m_20256_(new Vec3(0.1, 0.2, 0.0)); // jumping against the wall
        TestWorld.tickPlayer(player, 1);
        // One tick adds 0.1 to the vertical part (0.2 to 0.30) and leaves the horizontal parts at
        // 0.1 and 0.0; the field set to 4.0F must then read zero.
        assertEquals(new Vec3(0.1, 0.30, 0.0), player.m_20184_());
        assertEquals(0.0F, player.f_19789_);
    }
}
