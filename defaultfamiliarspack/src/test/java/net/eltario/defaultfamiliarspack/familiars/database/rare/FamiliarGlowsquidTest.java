/*
 * Checks the glow squid familiar. Time spent underwater near a glow squid makes a ritual entity
 * named after the familiar, which the player then claims. Sixty-four glow ink sacs in the
 * inventory complete a quest during ticking. The luminous drop ability lights the water at the
 * player's position and spawns one RotatingGlowstoneEntity.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.EntityType;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.ability.RotatingGlowstoneEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

class FamiliarGlowsquidTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void thirtySecondsUnderwaterNearAGlowSquidGiveTheRitualGlowSquid() {
        ServerPlayer player = TestWorld.player(level, "Diver");
        // a glow squid is a squid: while the squid familiar is locked, its own quest claims it first
        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(),
                new ResourceLocation("defaultfamiliarspack", "familiar_squid"));
        player.setInWater(true, true);
        // The squid familiar is unlocked before the glow squid appears, so the first tick can
        // never route the encounter to the squid's quest.
        TestWorld.spawn(level, EntityType.f_147034_, 3, 64, 0);
        // Six hundred ticks underwater, thirty seconds at 20 per second.
        TestWorld.tickPlayer(player, 30 * 20);
        // the ritual names the registered familiar, so its name is the familiar's
        String name = level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualGlowSquid")).m_7770_().getString();
        // The full name is passed as the failure message, so a mismatch shows what the ritual
        // entity was actually called.
        assertTrue(name.contains("Gleam, The Abyssal Lantern"), name);
        assertTrue(TestWorld.claimRitual(player, "RitualGlowSquid", "familiar_glowsquid"));
    }

    @Test
    void sixtyFourGlowInkSacsCompleteLuminousDepths() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Collector", "familiar_glowsquid");
        // No pickup event is posted: the 64 sacs are put straight into the inventory, so the quest
        // must spot them during the 20 ticks that follow.
        player.m_150109_().m_36054_(new ItemStack(Items.f_151056_, 64));
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_glowsquid", "luminousDepths"));
    }

    @Test
    void luminousDropLightsTheWaterAndLeavesASpinningGlowstone() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Lantern", "familiar_glowsquid");
        player.setInWater(true, true);
        BlockPos waist = new BlockPos(0, 64, 0);
        // The block at (0, 64, 0) is set before the press, and the same position must read 15
        // afterwards.
        level.m_46597_(waist, Blocks.f_49990_.m_49966_());
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "luminousDrop"));
        assertEquals(15, level.m_46803_(waist));
        // Exactly one RotatingGlowstoneEntity may exist after a single press.
        assertEquals(1, TestWorld.entities(level, RotatingGlowstoneEntity.class).size());
    }
}
