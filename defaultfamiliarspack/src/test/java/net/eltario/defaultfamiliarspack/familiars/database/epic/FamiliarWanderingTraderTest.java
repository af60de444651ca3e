/*
 * Tests the wandering trader familiar. The ritual test shows that right-click interactions add
 * nothing while posted TradeWithVillagerEvent objects do. A held-items quest sums two different
 * item types. Two more tests read a passive timer and an active ability's effect.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarWanderingTraderTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenTradesWithAWanderingTraderMakeItTheRitualTraderButRightClicksDoNot() {
        ServerPlayer player = TestWorld.player(level, "Nomad");
        // The same trader at (2,64,0) is the target of every click and trade below.
        WanderingTrader trader = TestWorld.spawn(level, EntityType.f_20494_, 2, 64, 0);
        for (int i = 0; i < 10; i++) {
            // Ten clicks, the same number as the trades later, so if clicks were counted the quest
            // would already be full; progress must stay at 0.
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, trader));
        }
        assertEquals(0, TestWorld.questProgress(player, "familiar_wandering_trader", "merchantsFavor"));
        for (int i = 0; i < 10; i++) {
            // Trades are posted directly as events, and ten of them reach the ritual's target.
            TestWorld.post(new TradeWithVillagerEvent(player, trader));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualWanderingTrader", "familiar_wandering_trader"));
    }

    @Test
    void rareGoodsSeekerCompletesWithFiveRareGoodsHeld() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Seeker", "familiar_wandering_trader");
        // Three of f_42616_ and two of f_42715_ go into separate stacks, so the quest must add two
        // different item types together to reach five.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 3));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42715_, 2));
        // Twenty ticks give the held-items check time to run before the quest is read.
        TestWorld.tickPlayer(player, 20);
        assertTrue(TestWorld.questCompleted(player, "familiar_wandering_trader", "rareGoodsSeeker"));
    }

    @Test
    void bargainersCharmGivesLuckForThirtySeconds() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Lucky", "familiar_wandering_trader");
        // Read with no tick, right after the familiar is bound.
        assertEquals(600, player.m_21124_(MobEffects.f_19621_).m_19557_());
    }

    @Test
    void hiddenBazaarGivesHeroOfTheVillage() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Hero", "familiar_wandering_trader");
        // The key press must return true, and the effect is read at once.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "hiddenBazaar"));
        assertEquals(200, player.m_21124_(MobEffects.f_19595_).m_19557_());
    }
}
