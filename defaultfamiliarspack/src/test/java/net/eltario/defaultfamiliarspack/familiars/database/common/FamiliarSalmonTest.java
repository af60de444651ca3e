/*
 * Tests the salmon familiar through the shared TestWorld harness. One test posts five fishing
 * events from a single hook and expects a Salmon to be stored as the player's ritual entity, which
 * can then be claimed. The other grants the familiar and reads back how long the effect it applies
 * lasts.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

class FamiliarSalmonTest {
    @Test
    void salmonHarvesterRaisesARitualSalmonAtTheBobberOnTheFifthSalmon() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Glissade");
        // The hook is positioned and added to the level before any event is posted, since the
        // ritual entity is later expected at the hook's x coordinate of -4.
        FishingHook hook = new FishingHook(player, level, 0, 0);
        hook.m_6034_(-4, 63, 1);
        level.m_7967_(hook);
        // Exactly five identical catch events share one hook and one player; every assertion below
        // is checked only after the fifth.
        for (int i = 0; i < 5; i++) {
            TestWorld.post(new ItemFishedEvent(List.of(new ItemStack(Items.f_42527_)), hook, player));
        }

        // assertInstanceOf fails if the stored UUID resolves to nothing in the level or to
        // something other than a Salmon.
        Salmon salmon = assertInstanceOf(Salmon.class, level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualSalmon")));
        assertEquals(-4, salmon.m_20185_(), 1e-9);
        assertTrue(TestWorld.claimRitual(player, "RitualSalmon", "familiar_salmon"));
    }

    @Test
    void anglersFortuneGivesLuckForFiveMinutes() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Stream", "familiar_salmon");

        // 6000 ticks at 20 ticks per second is 300 seconds, the five minutes in the test name.
        assertEquals(6000, player.m_21124_(MobEffects.f_19621_).m_19557_());
    }
}
