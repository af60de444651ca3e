/*
 * Tests the zombified piglin familiar: the ritual earned by surviving among three f_20531_ mobs, a
 * quest counting block placements in a second level, a tick-driven effect and attribute modifier
 * that must be removed on dismissal, and the netherLegion ability with its summons, their timeout
 * and their retargeting when the owner is hurt. Summons are found through the helper summonedBy,
 * which matches them to their player by a "summonerUUID" tag in persistent data.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;

class FamiliarZombifiedPiglinTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void sixtySecondsAmongThreeAngryPiglinsGiveTheRitualPiglinAndCalmTheOthers() {
        ServerPlayer player = TestWorld.player(level, "Survivor");
        for (int i = 0; i < 3; i++) {
            // Three mobs at x = 3, 4 and 5, each given m_7870_(10_000) before any tick runs.
            TestWorld.spawn(level, EntityType.f_20531_, 3 + i, 64, 0).m_7870_(10_000);
        }
        // 60 * 20 = 1200 ticks, sixty seconds at 20 ticks per second.
        TestWorld.tickPlayer(player, 60 * 20);
        // After the ritual exactly one piglin still answers true to m_21660_(), and the ritual can
        // then be claimed.
        assertEquals(1, TestWorld.entities(level, ZombifiedPiglin.class).stream().filter(p -> p.m_21660_()).count());
        assertTrue(TestWorld.claimRitual(player, "RitualZombifiedPiglin", "familiar_zombified_piglin"));
    }

    @Test
    void sixteenGoldBlocksPlacedInTheNetherCompleteNethergoldInfusion() {
        // The quest runs in the level TestWorld returns for Level.f_46429_, and the player is
        // created in that same level so the placements are credited to them.
        ServerLevel nether = TestWorld.level(Level.f_46429_);
        ServerPlayer player = TestWorld.playerWithFamiliar(nether, "Goldsmith", "familiar_zombified_piglin");
        for (int i = 0; i < 16; i++) {
            // Sixteen placements at z = 0 to 15, one event each; the blocks are never set in the
            // level, so the quest counts events only.
            TestWorld.post(new BlockEvent.EntityPlaceEvent(nether, new BlockPos(2, 64, i), Blocks.f_50074_.m_49966_(), player));
        }
        assertTrue(TestWorld.questCompleted(player, "familiar_zombified_piglin", "nethergoldInfusion"));
    }

    @Test
    void goldenFuryKeepsFireResistanceAndBoostsDamagePerGoldPiece() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Golden", "familiar_zombified_piglin");
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
        TestWorld.tickPlayer(player, 20);
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        // Two pieces are equipped; the modifier under this fixed UUID must read 0.2 within 1e-9,
        // which is 0.1 per piece if the bonus scales by piece as the test name says.
        assertEquals(0.2, player.m_21051_(Attributes.f_22281_)
                .m_22111_(UUID.fromString("f01d0a4d-89b5-4ba4-ae9e-b661d1ae33fc")).m_22218_(), 1e-9);

        FamiliarEventHandler.dismissFamiliar(player);
        TestWorld.tickPlayer(player, 20);
        // After dismissal and another 20 ticks the modifier under the same UUID is gone, so the
        // tick handling removes it once no familiar is active.
        assertNull(player.m_21051_(Attributes.f_22281_).m_22111_(UUID.fromString("f01d0a4d-89b5-4ba4-ae9e-b661d1ae33fc")));
    }

    @Test
    void netherLegionSummonsThreeToFiveGlowingPiglinsForThePlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Legion", "familiar_zombified_piglin");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "netherLegion"));
        List<ZombifiedPiglin> summoned = summonedBy(player);
        // The summon count varies between 3 and 5 inclusive; the failure message reports the
        // actual count.
        assertTrue(summoned.size() >= 3 && summoned.size() <= 5, "summoned " + summoned.size());
        summoned.forEach(p -> assertTrue(p.m_21023_(MobEffects.f_19619_)));

        // gone after their 30 seconds, without another use of the ability
        TestWorld.tickPlayer(player, 600);
        // 600 ticks is thirty seconds at 20 ticks per second; every summon must answer true to
        // m_146910_ with no further key press.
        assertTrue(summoned.stream().allMatch(ZombifiedPiglin::m_146910_));
    }

    @Test
    void summonedPiglinsTurnOnWhoeverHurtsThePlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Defended", "familiar_zombified_piglin");
        AbilityActionManager.getInstance().pressAbilityKey(player, "netherLegion");
        // The attacker stands 30 blocks away on z, and the summons must still take it as their
        // target.
        Zombie attacker = TestWorld.spawn(level, EntityType.f_20501_, 0, 64, 30);
        // The hurt event is posted directly with a source built from the attacker, bypassing real
        // combat.
        TestWorld.post(new LivingHurtEvent(player, DamageSource.m_19370_(attacker), 2.0F));
        List<ZombifiedPiglin> summoned = summonedBy(player);
        assertFalse(summoned.isEmpty());
        summoned.forEach(p -> assertEquals(attacker, p.m_5448_()));
    }

    /**
     * Checks m_128441_ for the key before reading the UUID, so piglins without the tag are skipped
     * rather than compared.
     */
    private List<ZombifiedPiglin> summonedBy(ServerPlayer player) {
        return TestWorld.entities(level, ZombifiedPiglin.class).stream().filter(p -> p.getPersistentData().m_128441_("summonerUUID")
                && p.getPersistentData().m_128342_("summonerUUID").equals(player.m_142081_())).toList();
    }
}
