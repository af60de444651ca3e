package net.eltario.defaultfamiliarspack.familiars.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.HostStart;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

/**
 * Feeding a polar bear ten times (FamiliarPolarBear's quest) makes it the feeder's ritual entity;
 * only the feeder's right-click claims it and unlocks the familiar.
 */
class RitualEntityHelperTest {
    private static final ResourceLocation POLAR_BEAR = new ResourceLocation("defaultfamiliarspack", "familiar_polar_bear");

    @Test
    void ritualEntityUnlocksTheFamiliarOnlyForItsOwnersClick() {
        HostStart.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel(new MinecraftServer(), Level.f_46428_);
        ServerPlayer owner = new ServerPlayer(level, "owner");
        ServerPlayer other = new ServerPlayer(level, "other");
        PolarBear bear = EntityType.f_20514_.m_20615_(level);
        level.m_7967_(bear);
        owner.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42527_, 16));

        for (int i = 0; i < 10; i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(owner, InteractionHand.MAIN_HAND, bear));
        }
        assertNotNull(RitualEntityHelper.getRitualEntityUUID(owner, "RitualPolarBear"));
        assertTrue(bear.getPersistentData().m_128441_("RitualEntity"));
        level.setGameTime(level.m_46467_() + 1);

        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(other, InteractionHand.MAIN_HAND, bear));
        assertFalse(FamiliarUnlockManager.getInstance().isFamiliarUnlocked(other.m_142081_(), POLAR_BEAR));
        assertFalse(FamiliarUnlockManager.getInstance().isFamiliarUnlocked(owner.m_142081_(), POLAR_BEAR));
        assertFalse(bear.m_146910_());

        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(owner, InteractionHand.MAIN_HAND, bear));
        assertTrue(FamiliarUnlockManager.getInstance().isFamiliarUnlocked(owner.m_142081_(), POLAR_BEAR));
        assertTrue(bear.m_146910_());
        assertNull(RitualEntityHelper.getRitualEntityUUID(owner, "RitualPolarBear"));
    }
}
