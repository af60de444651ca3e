/*
 * Tests the cod familiar. Its ritual quest counts fish caught, and on the fifth catch it spawns a
 * cod at the bobber and records it as RitualCod. Owning the familiar lets a right-click toggle
 * f_44954_ level 3 on the rod in the hand that was used. Catching a fish while the rod is boosted
 * plays a splash sound at the hook.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarCodTest {
    /**
     * Builds a hook cast by the player, moves it to (4, 63, 0) and adds it to the level. Catches
     * then carry a known bobber position that the cod and sound checks compare against.
     */
    private static FishingHook hook(ServerLevel level, ServerPlayer player) {
        FishingHook hook = new FishingHook(player, level, 0, 0);
        hook.m_6034_(4, 63, 0);
        level.m_7967_(hook);
        return hook;
    }

    @Test
    void codHarvesterRaisesARitualCodAtTheBobberOnTheFifthCod() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Neptune");
        FishingHook hook = hook(level, player);
        // Five catches, all with the same hook. Only after the fifth must a ritual cod exist.
        for (int i = 0; i < 5; i++) {
            TestWorld.post(new ItemFishedEvent(List.of(new ItemStack(Items.f_42526_)), hook, player));
        }

        // assertInstanceOf fails if the stored UUID resolves to nothing or to a non-cod entity,
        // and otherwise returns the typed cod.
        Cod cod = assertInstanceOf(Cod.class, level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualCod")));
        // 63.1 is the hook's y of 63 plus 0.1, so the cod appears just above the bobber.
        assertEquals(63.1, cod.m_20186_(), 1e-9);
        assertTrue(TestWorld.claimRitual(player, "RitualCod", "familiar_cod"));
    }

    @Test
    void masterAnglerTogglesThreeLureLevelsOnTheHeldRod() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Angler", "familiar_cod");
        ItemStack rod = new ItemStack(Items.f_42523_);
        player.m_21008_(InteractionHand.MAIN_HAND, rod);

        // The first right-click sets the f_44954_ level on the rod to 3. The second click resets
        // it to 0.
        TestWorld.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44954_, rod));
        TestWorld.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.f_44954_, rod));
        // Turning the boost off must also remove the NeptuneBoosted key from the rod's tag.
        assertFalse(rod.m_41784_().m_128441_("NeptuneBoosted"));
    }

    @Test
    void masterAnglerBoostsTheOffhandRodItWasUsedWithNotTheMainHandItem() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Lefty", "familiar_cod");
        ItemStack ingot = new ItemStack(Items.f_42416_);
        ItemStack rod = new ItemStack(Items.f_42523_);
        player.m_21008_(InteractionHand.MAIN_HAND, ingot);
        player.m_21008_(InteractionHand.OFF_HAND, rod);

        // The event names OFF_HAND, so the rod there is boosted even though the main hand holds an
        // ingot.
        TestWorld.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.OFF_HAND));
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44954_, rod));
        // The main-hand ingot must end up with no tag at all.
        assertFalse(ingot.m_41782_());
    }

    @Test
    void onFishingSplashesAtTheHookWhileTheRodIsBoosted() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Splash", "familiar_cod");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42523_));
        // The rod is boosted first, because the splash is only expected while the boost is on.
        TestWorld.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));

        TestWorld.post(new ItemFishedEvent(List.of(new ItemStack(Items.f_42526_)), hook(level, player), player));
        // A recorded f_12278_ sound must sit at the hook's x of 4 and y of 63.
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12278_ && s.x() == 4 && s.y() == 63));
    }
}
