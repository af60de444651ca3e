/*
 * Exercises the snow golem familiar twice: building a golem must make it the builder's ritual
 * entity, claimable through TestWorld.claimRitual, and the familiar's barrage must make the active
 * familiar throw one snowball toward a monster. JUnit creates a new instance for each test method,
 * so each test takes its own TestWorld.level() through the field.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;

class FamiliarSnowGolemTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void buildingASnowGolemMakesItTheRitualSnowGolem() {
        ServerPlayer player = TestWorld.player(level, "Builder");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42047_));
        // the pumpkin goes on top of two snow blocks at (0, 64..65, 2)
        TestWorld.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(0, 65, 2), Direction.UP));
        // the golem the game builds stands on the bottom snow block
        TestWorld.spawn(level, EntityType.f_20528_, 0.5, 64.05, 2.5);
        // Runs the server's queued tasks before the claim, so any work the handlers queued during
        // the interaction or the spawn has finished when claimRitual looks for the ritual entity.
        level.m_142572_().runAllTasks();
        assertTrue(TestWorld.claimRitual(player, "RitualSnowGolem", "familiar_snow_golem"));
    }

    @Test
    void snowballBarrageMakesThePlayersGolemThrowAtTheNearestMonster() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Flurry", "familiar_snow_golem");
        TestWorld.spawn(level, EntityType.f_20501_, 10, 64, 0);
        TestWorld.tickPlayer(player, 5);
        List<Snowball> snowballs = TestWorld.entities(level, Snowball.class);
        // Five ticks must yield exactly one snowball; a second throw within that span fails this
        // count.
        assertEquals(1, snowballs.size());
        // The snowball's owner must be the familiar entity itself, not the player who owns the
        // familiar.
        assertEquals(FamiliarEventHandler.getActiveFamiliar(player), snowballs.get(0).m_37282_());
        assertTrue(snowballs.get(0).m_20184_().f_82479_ > 0);
    }
}
