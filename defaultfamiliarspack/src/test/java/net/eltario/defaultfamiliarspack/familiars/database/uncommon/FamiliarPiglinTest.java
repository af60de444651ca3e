/*
 * Tests the piglin familiar: the ritual earned by ten bartering interactions, a delayed item
 * thrown after bartering that is tagged "PlayerOnlyItem" with the player's UUID, piglins ignoring
 * that tagged item while picking up an untagged copy, and the owner restored from the tag when the
 * item joins the world. Server tasks are flushed with runAllTasks and the delay is crossed by
 * moving game time and posting one server tick.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarPiglinTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenAcceptedGoldBartersMakeThePiglinTheRitualPiglin() {
        ServerPlayer player = TestWorld.player(level, "Trader");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42417_, 10));
        for (int i = 0; i < 10; i++) {
            TestWorld.interact(player, TestWorld.spawn(level, EntityType.f_20511_, 2, 64, i));
            // Queued server tasks are run after each interaction so every barter is finished
            // before the next piglin is spawned.
            level.m_142572_().runAllTasks();
        }
        // Ten more level ticks let the barters finish before the ritual is claimed.
        TestWorld.tickLevel(level, 10);
        assertTrue(TestWorld.claimRitual(player, "RitualPiglin", "familiar_piglin"));
    }

    @Test
    void goldenOffersMakeTheBarteringPiglinThrowAPlayerOnlyItem120TicksLater() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Guldan", "familiar_piglin");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42417_, 1));
        Piglin piglin = TestWorld.spawn(level, EntityType.f_20511_, 3, 64, 0);
        TestWorld.interact(player, piglin);
        level.m_142572_().runAllTasks();
        assertTrue(piglin.m_21023_(MobEffects.f_19619_));

        // Game time is moved on by 120 and one END server tick is posted, so the delayed throw is
        // keyed to game time, not to ticks counted.
        level.setGameTime(level.m_46467_() + 120);
        TestWorld.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        List<ItemEntity> thrown = TestWorld.entities(level, ItemEntity.class);
        assertEquals(1, thrown.size());
        // The tag holds the UUID as a string, and m_32057_ must return the same player.
        assertEquals(player.m_142081_().toString(), thrown.get(0).getPersistentData().m_128461_("PlayerOnlyItem"));
        assertEquals(player.m_142081_(), thrown.get(0).m_32057_());
    }

    @Test
    void piglinsLeaveTheThrownPlayerOnlyItemButPickUpAnUntaggedCopy() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Guldan", "familiar_piglin");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42417_, 1));
        Piglin piglin = TestWorld.spawn(level, EntityType.f_20511_, 3, 64, 0);
        TestWorld.interact(player, piglin);
        level.m_142572_().runAllTasks();
        level.setGameTime(level.m_46467_() + 120);
        TestWorld.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        ItemEntity thrown = TestWorld.entities(level, ItemEntity.class).get(0);
        // The second piglin and the copy sit at 40, 64, 40, well away from the first piglin.
        Piglin other = TestWorld.spawn(level, EntityType.f_20511_, 40, 64, 40);
        ItemEntity copy = TestWorld.spawn(level, EntityType.f_20461_, 40, 65, 40);
        // The copy gets a copy of the thrown stack only; the "PlayerOnlyItem" tag lives in the
        // entity's persistent data, so the copy is untagged.
        copy.m_32045_(thrown.m_32055_().m_41777_());

        TestWorld.tickLevel(level, 10);
        // After 10 ticks the tagged item still exists and the first piglin holds nothing, while
        // the copy is gone and the other piglin holds an equal stack.
        assertFalse(thrown.m_146910_());
        assertTrue(piglin.m_21205_().m_41619_());
        assertTrue(copy.m_146910_());
        assertEquals(copy.m_32055_(), other.m_21205_());
    }

    @Test
    void aPlayerOnlyItemJoiningTheWorldGetsItsOwnerBack() {
        UUID owner = UUID.randomUUID();
        ItemEntity item = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.f_42584_, 4));
        // The owner is stored as a string, so the join handler must parse it back into a UUID.
        item.getPersistentData().m_128359_("PlayerOnlyItem", owner.toString());
        // The join event is posted directly on a fresh entity that never went through the throw
        // code.
        TestWorld.post(new EntityJoinWorldEvent(item, level));
        assertEquals(owner, item.m_32057_());
    }
}
