package net.eltario.defaultfamiliarspack.familiars.database.rare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarTropicalFishTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void aBucketOfTropicalFishOfferedToOneUnlocksItAtOnce() {
        ServerPlayer player = TestWorld.player(level, "Offering");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42459_));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                TestWorld.spawn(level, EntityType.f_20489_, 2, 64, 0)));
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(TestWorld.unlocked(player, "familiar_tropical_fish"));
    }

    @Test
    void vibrantGatheringCountsClicksOnLivingEntitiesUpToThirtyTwo() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Gatherer", "familiar_tropical_fish");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        // An empty-handed click that passes in the main hand is posted again for the off hand.
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie));
        TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.OFF_HAND, zombie));
        assertEquals(1, TestWorld.questProgress(player, "familiar_tropical_fish", "vibrantGathering"));
        for (int i = 0; i < 33; i++) {
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie));
        }
        // the handler only counts (no coral check): nothing completes the quest
        assertEquals(32, TestWorld.questProgress(player, "familiar_tropical_fish", "vibrantGathering"));
    }

    @Test
    void currentsGraceGivesDolphinsGraceEachTimeItIsMissing() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Current", "familiar_tropical_fish");
        TestWorld.tickPlayer(player, 1);
        assertEquals(300, player.m_21124_(MobEffects.f_19593_).m_19557_());
    }

    @Test
    void tidalSurgeLiftsMobsAroundWithLevitation() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Surge", "familiar_tropical_fish");
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 3, 64, 0);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "tidalSurge"));
        assertEquals(1.5, zombie.m_20184_().f_82480_);
        assertEquals(40, zombie.m_21124_(MobEffects.f_19620_).m_19557_());
    }
}
