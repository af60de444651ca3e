/*
 * Tests the enderman familiar: the ritual earned by three interactions with an enderman while
 * holding f_42584_, and the shadowStep ability, which moves the player along where they look and
 * stops short of a block. Blocks are placed directly with m_46597_ so the landing positions can be
 * traced.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarEndermanTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void threeEnderPearlsGivenToAnEndermanMakeItTheRitualEnderman() {
        ServerPlayer player = TestWorld.player(level, "Giver");
        // A stack of exactly 3 for three interactions; the empty hand afterward shows one item is
        // taken per interaction.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42584_, 3));
        EnderMan enderman = TestWorld.spawn(level, EntityType.f_20566_, 2, 64, 0);
        for (int i = 0; i < 3; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, enderman));
        }
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertTrue(TestWorld.claimRitual(player, "RitualEnderman", "familiar_enderman"));
    }

    @Test
    void shadowStepTeleportsAlongTheLookToHalfABlockShortOfAWall() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Stepper", "familiar_enderman");
        // The block's near face is at z = 10, so the landing z is 10 - 0.5 = 9.5, while x and feet
        // height stay unchanged.
        level.m_46597_(new BlockPos(0, 65, 10), Blocks.f_50069_.m_49966_());
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "shadowStep"));
        assertEquals(9.5, player.m_20189_(), 1e-6);
        assertEquals(0.0, player.m_20185_(), 1e-6);
        assertEquals(64.0, player.m_20186_(), 1e-6); // feet stay level
    }

    @Test
    void shadowStepLookingDownLandsOnTheFloorHit() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Diver", "familiar_enderman");
        // The block at y = 63 has its top face at 64, and looking straight down from 70 lands at
        // 64 + 0.5 = 64.5, half a block above the hit.
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        player.m_6034_(0.5, 70, 0.5);
        player.m_146926_(90.0F); // straight down
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "shadowStep"));
        assertEquals(64.5, player.m_20186_(), 1e-6);
    }
}
