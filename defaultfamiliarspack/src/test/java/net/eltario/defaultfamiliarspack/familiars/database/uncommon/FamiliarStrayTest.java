/*
 * Tests the stray familiar's ritual and its frost arrow ability by posting Forge events through
 * TestWorld.post and reading back the tags left on arrows and item stacks. Arrows that join the
 * world while the familiar is out carry a FrostArrow flag and a TrailPositions compound. World
 * ticks then emit snowflakes along that trail, and a hit whose direct entity is such an arrow
 * slows the target. While the ability is active, arrow stacks in the inventory are flagged and
 * renamed; once it is off, picking up or tossing them strips the flag, and flagged stacks get an
 * extra tooltip line.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.eltario.defaultfamiliarspack.TestWorld;

class FamiliarStrayTest {
    private final ServerLevel level = TestWorld.level();

    /**
     * Spawns an arrow owned by the player and posts the join event itself, so the handler that
     * marks frost arrows sees the arrow join the level.
     */
    private Arrow frostArrowOf(ServerPlayer player) {
        Arrow arrow = new Arrow(level, player);
        level.m_7967_(arrow);
        TestWorld.post(new EntityJoinWorldEvent(arrow, level));
        return arrow;
    }

    /**
     * A stack of 16 that already carries the FrostArrow flag, as the ability leaves it; the
     * stripping and tooltip tests start from this stack.
     */
    private static ItemStack markedArrows() {
        ItemStack arrows = new ItemStack(Items.f_42412_, 16);
        arrows.m_41784_().m_128379_("FrostArrow", true);
        return arrows;
    }

    /**
     * Counts every particle of one type the level recorded as sent since the test began, so
     * callers compare counts or require more than zero.
     */
    private int snowflakes() {
        return (int) level.sentParticles.stream().filter(p -> p.particle() == net.minecraft.core.particles.ParticleTypes.f_175821_).count();
    }

    @Test
    void tenStraysSlainGiveTheRitualStray() {
        ServerPlayer player = TestWorld.player(level, "Slayer");
        for (int i = 0; i < 10; i++) {
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20481_, 3, 64, i));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualStray", "familiar_stray"));
    }

    @Test
    void frostArrowsMarkTheArrowsThePlayerShoots() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Frostmarrow", "familiar_stray");
        Arrow arrow = frostArrowOf(player);
        assertTrue(arrow.getPersistentData().m_128471_("FrostArrow"));
        // The trail compound is filled at once: its key posZ4 exists before the arrow has moved.
        assertTrue(arrow.getPersistentData().m_128469_("TrailPositions").m_128441_("posZ4"));
        assertEquals("Your arrows have been infused with the essence of winter's bite.", TestWorld.lastMessage(player));
    }

    @Test
    void aFlyingFrostArrowLeavesSnowflakesWhereItWas() {
        Arrow arrow = frostArrowOf(TestWorld.playerWithFamiliar(level, "Trail", "familiar_stray"));
        arrow.m_6034_(5, 64, 0);
        TestWorld.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        assertTrue(snowflakes() > 0);
        // After the move to x = 5 and one end-phase world tick, slot posX0 holds 5.0, so the
        // current position is written at index 0.
        assertEquals(5.0, arrow.getPersistentData().m_128469_("TrailPositions").m_128459_("posX0"));
    }

    @Test
    void aFullyDrawnBowShowsAFrostParticle() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Archer", "familiar_stray");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        player.m_6672_(InteractionHand.MAIN_HAND);
        TestWorld.tickPlayer(player, 19);
        // Counting after 19 ticks keeps any earlier particles out of the check: the 20th tick of
        // use must add exactly one.
        int before = snowflakes();
        TestWorld.tickPlayer(player, 1);
        assertEquals(before + 1, snowflakes());
    }

    @Test
    void aFrostArrowHitSlowsTheTarget() {
        Arrow arrow = frostArrowOf(TestWorld.playerWithFamiliar(level, "Hunter", "familiar_stray"));
        Zombie target = TestWorld.spawn(level, EntityType.f_20501_, 4, 64, 0);
        // vanilla's arrow damage: the arrow is the direct entity
        TestWorld.post(new LivingHurtEvent(target, new EntityDamageSource("arrow", arrow), 4.0F));
        // Right after the hurt event, the effect must have exactly 100 ticks remaining.
        assertEquals(100, target.m_21124_(MobEffects.f_19597_).m_19557_());
    }

    @Test
    void arrowsInTheInventoryBecomeFrostArrowsWhileTheAbilityIsActive() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Quiver", "familiar_stray");
        ItemStack arrows = new ItemStack(Items.f_42412_, 16);
        // The stack is checked later by reference, so the handler must change this very stack's
        // tag rather than put a new stack in slot 5.
        player.m_150109_().f_35974_.set(5, arrows);
        TestWorld.tickPlayer(player, 20);
        assertTrue(arrows.m_41783_().m_128471_("FrostArrow"));
        assertEquals("Frost Arrows", arrows.m_41783_().m_128469_("display").m_128461_("Name"));
    }

    @Test
    void pickedUpOrTossedFrostArrowsLoseTheirMarkWhileTheAbilityIsOff() {
        // A player with no stray familiar, so the ability is off for both events.
        ServerPlayer player = TestWorld.player(level, "Plain");
        ItemStack picked = markedArrows();
        ItemStack tossed = markedArrows();
        TestWorld.post(new PlayerEvent.ItemPickupEvent(player, picked));
        TestWorld.post(new ItemTossEvent(new ItemEntity(level, 0, 64, 0, tossed), player));
        // These reads go straight to each stack's tag, so the handlers must remove only the
        // FrostArrow key and leave the tag in place.
        assertFalse(picked.m_41783_().m_128441_("FrostArrow"));
        assertFalse(tossed.m_41783_().m_128441_("FrostArrow"));
    }

    @Test
    void frostArrowTooltipGetsItsLineUnderTheName() {
        // Wrapped in an ArrayList because the handler inserts into the list, which List.of alone
        // would refuse; the name line stays at index 0.
        List<Component> tooltip = new ArrayList<>(List.of(new TextComponent("Arrow")));
        TestWorld.post(new ItemTooltipEvent(markedArrows(), TestWorld.player(level, "Reader"), tooltip));
        assertEquals("Enchanted Frost Arrow", tooltip.get(1).getString());
    }
}
