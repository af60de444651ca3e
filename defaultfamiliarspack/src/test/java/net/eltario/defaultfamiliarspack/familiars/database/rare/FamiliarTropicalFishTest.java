/*
 * Tests the tropical fish familiar against a TestWorld level: unlocking it through a posted entity
 * interaction, counting picked-up coral blocks toward the vibrantGathering quest, an effect
 * applied while the familiar is active, and the tidalSurge ability pressed through
 * AbilityActionManager. Each test builds its player with TestWorld.player or
 * TestWorld.playerWithFamiliar, drives the mod only by posting Forge events, ticking the player or
 * pressing an ability key, then asserts on the resulting entity or quest state.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarTropicalFishTest {
    /**
     * Each test gets its own instance under JUnit's default per-method lifecycle, so this field is
     * read from TestWorld.level() once per test; whether that level is shared between tests is
     * decided inside TestWorld.
     */
    private final ServerLevel level = TestWorld.level();

    @Test
    void aBucketOfTropicalFishOfferedToOneUnlocksItAtOnce() {
        ServerPlayer player = TestWorld.player(level, "Offering");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42459_));
        // The interaction is posted straight to the event bus, and both assertions follow at once,
        // so the handler must take the held stack and record the unlock within this single post,
        // not on a later tick.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                TestWorld.spawn(level, EntityType.f_20489_, 2, 64, 0)));
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(TestWorld.unlocked(player, "familiar_tropical_fish"));
    }

    @Test
    void vibrantGatheringCountsCoralBlocksPickedUpAndCompletesAtThirtyTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Gatherer", "familiar_tropical_fish");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie));
        TestWorld.post(new PlayerEvent.ItemPickupEvent(player, new ItemStack(Items.f_42459_)));
        // Neither the zombie interaction nor the f_42459_ pickup adds progress, which pins down
        // that only coral-block pickups count.
        assertEquals(0, TestWorld.questProgress(player, "familiar_tropical_fish", "vibrantGathering"));
        TestWorld.post(new PlayerEvent.ItemPickupEvent(player,
                new ItemStack(Items.forId(new ResourceLocation("minecraft", "tube_coral_block")), 20)));
        // Progress follows the stack count, not the number of pickup events: one stack of 20 adds
        // 20.
        assertEquals(20, TestWorld.questProgress(player, "familiar_tropical_fish", "vibrantGathering"));
        TestWorld.post(new PlayerEvent.ItemPickupEvent(player,
                new ItemStack(Items.forId(new ResourceLocation("minecraft", "dead_brain_coral_block")), 12)));
        // 20 + 12 = 32 reaches the threshold, and the second stack is a dead coral block, so dead
        // variants count as well.
        assertTrue(TestWorld.questCompleted(player, "familiar_tropical_fish", "vibrantGathering"));
    }

    @Test
    void currentsGraceGivesDolphinsGraceEachTimeItIsMissing() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Current", "familiar_tropical_fish");
        TestWorld.tickPlayer(player, 1);
        // A single tick is enough for the effect to be present, with a duration of exactly 300.
        assertEquals(300, player.m_21124_(MobEffects.f_19593_).m_19557_());
    }

    @Test
    void tidalSurgeLiftsMobsAroundWithLevitation() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Surge", "familiar_tropical_fish");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "tidalSurge"));
        // Compared with no tolerance immediately after the press, so the ability sets this value
        // during pressAbilityKey itself; the zombie stands 3 blocks from the player.
        assertEquals(1.5, zombie.m_20184_().f_82480_);
        assertEquals(40, zombie.m_21124_(MobEffects.f_19620_).m_19557_());
    }
}
