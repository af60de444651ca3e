/*
 * Tests the iron golem familiar. Its ritual quest counts clicks with iron ingots on damaged
 * golems. After five, a flower given to a golem uses up the flower and records that golem as
 * RitualIronGolem. Owning the familiar gives endless resistance at the lowest level.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class FamiliarIronGolemTest {
    @Test
    void ironHeartRepairsFiveGolemsThenTheFlowerMakesTheRitualGolem() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Ironheart");
        // Five ingots, one per golem.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_, 5));
        IronGolem golem = null;
        for (int i = 0; i < 5; i++) {
            // Golems stand 3 blocks apart on z (0, 3, 6, 9, 12), and each gets m_21153_(50.0F)
            // before the click. golem ends on the fifth.
            golem = TestWorld.spawn(level, EntityType.f_20460_, 3, 64, 3 * i);
            golem.m_21153_(50.0F);
            TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, golem));
        }
        ItemStack flower = new ItemStack(Items.f_41940_);
        player.m_21008_(InteractionHand.MAIN_HAND, flower);

        // The flower goes to the fifth golem. post must report true, and the single flower must be
        // used up.
        assertTrue(TestWorld.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, golem)));
        assertTrue(flower.m_41619_());
        assertEquals(golem.m_142081_(), RitualEntityHelper.getRitualEntityUUID(player, "RitualIronGolem"));
        assertTrue(TestWorld.claimRitual(player, "RitualIronGolem", "familiar_iron_golem"));
    }

    @Test
    void ironResistanceGivesLastingResistance() {
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Forge", "familiar_iron_golem");

        // The value from m_19564_ must be 0 with a length of Integer.MAX_VALUE, which the test
        // name reads as plain resistance.
        assertEquals(0, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(Integer.MAX_VALUE, player.m_21124_(MobEffects.f_19606_).m_19557_());
    }
}
