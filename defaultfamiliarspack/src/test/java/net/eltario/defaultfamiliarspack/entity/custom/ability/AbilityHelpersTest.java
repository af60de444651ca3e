/*
 * Covers three helpers on fresh TestWorld levels: target clearing between familiars and a drowned
 * summon, ForsakenMerchantBarter's day-based trades, and the despawn timers of the merchant and
 * RotatingGlowstoneEntity across a save and a reload into a second level. Lifetimes run through
 * TestWorld.tickLevel, which ticks every non-player entity and then runs server tasks. Each
 * lifetime is checked one tick before expiry and at expiry.
 */
package net.eltario.defaultfamiliarspack.entity.custom.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.AbstractFamiliarEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.familiar.ForsakenMerchantBarter;

/** The summon protection, the Forsaken Merchant's barter and the rotating glowstone. */
class AbilityHelpersTest {
    @Test
    void theOwnersTamedAnimalsLeaveTheOwnersSummonsAlone() {
        // Along x, the owner's pet is 2 blocks from the summon and the other's pet 5, so closeness
        // does not tell the pets apart. Only their owner UUIDs differ.
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "Owner");
        ServerPlayer other = TestWorld.player(level, "Other", 9, 0);
        DrownedSummonEntity summon = TestWorld.spawn(level, ModEntityTypes.DROWNED_SUMMON_ENTITY.get(), 3, 64, 0);
        summon.setOwner(owner);
        AbstractFamiliarEntity ownersPet = TestWorld.spawn(level, ModEntityTypes.FAMILIAR_CAT_ENTITY.get(), 1, 64, 0);
        ownersPet.setFamOwnerUUID(owner.m_142081_());
        AbstractFamiliarEntity othersPet = TestWorld.spawn(level, ModEntityTypes.FAMILIAR_CAT_ENTITY.get(), 8, 64, 0);
        othersPet.setFamOwnerUUID(other.m_142081_());

        // Both pets get the summon as target directly and then tick once each. The owner's pet
        // must drop that target during its own tick, while the other player's pet keeps it.
        ownersPet.m_6710_(summon);
        othersPet.m_6710_(summon);
        ownersPet.m_8119_();
        othersPet.m_8119_();
        assertNull(ownersPet.m_5448_());
        assertSame(summon, othersPet.m_5448_());
    }

    /**
     * Flattens each offer into a "first stack->second stack" string, so two rounds of offers
     * compare by content and not by object identity.
     */
    private static List<String> offers(ForsakenMerchantEntity merchant) {
        MerchantOffers offers = merchant.m_6616_();
        return offers.stream().map(o -> describe(o.m_45352_()) + "->" + describe(o.m_45368_())).collect(Collectors.toList());
    }

    private static String describe(ItemStack stack) {
        // Joins the values of m_41613_, m_41720_ and m_41785_ for the stack, so offers that differ
        // in any of these compare as different.
        return stack.m_41613_() + " " + stack.m_41720_() + " " + stack.m_41785_();
    }

    @Test
    void theMerchantsDailyBarterRepeatsWithinADayAndFollowsTheDaysProfession() {
        ServerLevel level = TestWorld.level();
        ForsakenMerchantEntity merchant = TestWorld.spawn(level, ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), 3, 64, 7);
        // Calling setupDailyTrades twice with day 7 must give equal offers, so a day's barter is
        // fixed by the day and is not rerolled on each call. 7 % 7 = 0 picks the profession
        // checked below.
        ForsakenMerchantBarter.setupDailyTrades(merchant, 7);
        List<String> weaponsmithDay = offers(merchant);
        ForsakenMerchantBarter.setupDailyTrades(merchant, 7);
        assertEquals(weaponsmithDay, offers(merchant));
        assertEquals(VillagerProfession.f_35599_, ForsakenMerchantBarter.getProfessionForDay(7 % 7));
        // weaponsmithDay.toString() is the failure message, so the offers are printed when none
        // contains "sword".
        assertTrue(weaponsmithDay.stream().anyMatch(o -> o.contains("sword")), weaponsmithDay.toString());

        ForsakenMerchantBarter.setupDailyTrades(merchant, 12);
        // Day 12 gives 12 % 7 = 5, a different profession slot from day 7.
        assertEquals(VillagerProfession.f_35594_, ForsakenMerchantBarter.getProfessionForDay(12 % 7));
        assertTrue(merchant.m_6616_().stream().anyMatch(o -> o.m_45368_().m_41720_() == Items.f_42690_));

        // 14 % 7 = 0, the same slot as day 7, yet the offers must differ, so the day number
        // itself, and not only its remainder, shapes the roll.
        ForsakenMerchantBarter.setupDailyTrades(merchant, 14); // the next weaponsmith day rolls anew
        assertNotEquals(weaponsmithDay, offers(merchant));
    }

    @Test
    void theForsakenMerchantLeavesAtItsDespawnTick() {
        ServerLevel level = TestWorld.level();
        ForsakenMerchantEntity merchant = TestWorld.spawn(level, ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), 0, 64, 0);
        // The merchant gets 100 despawn ticks and is saved after 60. Another 39 ticks take it to
        // 99, so it is still present, and the 100th tick removes it.
        merchant.setDespawnTicks(100);
        TestWorld.tickLevel(level, 60);
        CompoundTag saved = merchant.m_20240_(new CompoundTag());
        TestWorld.tickLevel(level, 39);
        assertFalse(merchant.m_146910_());
        TestWorld.tickLevel(level, 1);
        assertTrue(merchant.m_146910_());

        // Loaded again from what was saved 60 ticks in, its tick count starting anew, it still
        // leaves 40 ticks later.
        ServerLevel other = TestWorld.level();
        // The tag saved at tick 60 is loaded into a second level. Leaving after 40 more ticks
        // means the save carries the ticks already spent, and the timer does not restart at 100.
        ForsakenMerchantEntity reloaded = ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get().m_20615_(other);
        reloaded.m_20258_(saved);
        other.m_7967_(reloaded);
        TestWorld.tickLevel(other, 39);
        assertFalse(reloaded.m_146910_());
        TestWorld.tickLevel(other, 1);
        assertTrue(reloaded.m_146910_());
    }

    @Test
    void theRotatingGlowstoneSpinsInPlaceAndLastsAsLongAsTheLight() {
        ServerLevel level = TestWorld.level();
        RotatingGlowstoneEntity glowstone = new RotatingGlowstoneEntity(level, new Vec3(1.5, 64.9, 2.5));
        glowstone.setLightBlockPos(new BlockPos(1, 64, 2));
        level.m_7967_(glowstone);
        assertSame(Blocks.f_50141_, glowstone.getBlockStateForRender().m_60734_());
        TestWorld.tickLevel(level, 100);
        // Rotation after 100 ticks must be 100 times the speed, wrapped by % 360, within 0.001.
        // For example, a speed of 5 would give 500 % 360 = 140.
        assertEquals(100 * glowstone.getRotationSpeed() % 360.0F, glowstone.getRotation(), 1.0E-3F);
        // Comparing the string forms demands the exact same coordinates, so ticking must not move
        // the entity at all.
        assertEquals(new Vec3(1.5, 64.9, 2.5).toString(), glowstone.m_20182_().toString());

        RotatingGlowstoneEntity reloaded = new RotatingGlowstoneEntity(level, Vec3.f_82478_);
        // The glowstone is saved after its 100 ticks and loaded into another level. Removal after
        // 40 more ticks there means its lifetime is counted from saved data, 100 ticks plus 40.
        reloaded.m_20258_(glowstone.m_20240_(new CompoundTag()));
        ServerLevel other = TestWorld.level();
        other.m_7967_(reloaded);
        TestWorld.tickLevel(other, 39);
        assertFalse(reloaded.m_146910_());
        TestWorld.tickLevel(other, 1);
        assertTrue(reloaded.m_146910_(), "140 ticks in all, across the reload");
    }
}
