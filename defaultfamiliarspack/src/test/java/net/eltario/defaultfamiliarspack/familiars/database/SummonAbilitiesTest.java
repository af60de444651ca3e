/*
 * Checks the five summon hotkeys. Each case gives a test player a familiar, presses the ability
 * through the shared AbilityActionManager, and then looks up the spawned entity in the TestWorld
 * level. Most cases compare the summon's owner UUID with the player's m_142081_ value. The golem
 * case also runs the registered renderer into a recording buffer. The merchant case builds
 * day-three trades on a fresh entity and compares them with the summoned one's.
 */
package net.eltario.defaultfamiliarspack.familiars.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.ForsakenMerchantEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.GhastTurretEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.IronGolemSummonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.LlamaTrioEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.WolfSummonEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.familiar.ForsakenMerchantBarter;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

/** The five summon hotkeys: each spawns its summon, owned by the player who pressed it. */
class SummonAbilitiesTest {
    /**
     * JUnit creates a new test instance for each test method by default, so this field is fetched
     * again for every test.
     */
    private final ServerLevel level = TestWorld.level();

    /**
     * Gives a player named Caster the familiar and presses the ability key. The test fails at once
     * if the press is rejected, so the later lookups of the summon never run when nothing was
     * spawned.
     */
    private ServerPlayer press(String familiarPath, String ability) {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Caster", familiarPath);
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, ability));
        return player;
    }

    /**
     * Turns each element of the merchant's list into a string through m_45368_. Two merchants'
     * lists can then be compared with List.equals by content and order, not by object identity.
     */
    private static List<String> results(ForsakenMerchantEntity merchant) {
        return merchant.m_6616_().stream().map(offer -> offer.m_45368_().toString()).toList();
    }

    /**
     * The owner UUID must match, and the HoverY value in the saved tag must be exactly 67.0.
     * get(0) throws if no turret was spawned.
     */
    @Test
    void ghastTurretHoversAbovePlayer() {
        ServerPlayer player = press("familiar_ghast", "ghastTurret");
        GhastTurretEntity turret = TestWorld.entities(level, GhastTurretEntity.class).get(0);
        assertEquals(player.m_142081_(), turret.getOwnerUUID());
        assertEquals(67.0, turret.m_20240_(new CompoundTag()).m_128459_("HoverY"));
    }

    /**
     * Unlike the other summons, the wolf's owner is read through m_142504_.
     */
    @Test
    void spiritWolfIsTamedToPlayer() {
        ServerPlayer player = press("familiar_wolf", "spiritWolf");
        assertEquals(player.m_142081_(), TestWorld.entities(level, WolfSummonEntity.class).get(0).m_142504_());
    }

    @Test
    void llamaTrioIsThreeLlamasOwnedByPlayer() {
        ServerPlayer player = press("familiar_llama", "llamaTrio");
        List<LlamaTrioEntity> llamas = TestWorld.entities(level, LlamaTrioEntity.class);
        // There must be exactly three llamas. A fourth one from a second spawn fails the size
        // check before any ownership is checked.
        assertEquals(3, llamas.size());
        llamas.forEach(llama -> assertEquals(player.m_142081_(), llama.getOwnerUUID()));
    }

    @Test
    void ironGolemGuardIsOwnedByPlayer() {
        ServerPlayer player = press("familiar_villager", "ironGolemGuard");
        assertEquals(player.m_142081_(), TestWorld.entities(level, IronGolemSummonEntity.class).get(0).getOwnerUUID());
    }

    @Test
    @SuppressWarnings("unchecked")
    void ironGolemGuardBelowHalfHealthIsDrawnWithItsSkinAndCracksOverIt() {
        press("familiar_villager", "ironGolemGuard");
        IronGolemSummonEntity golem = TestWorld.entities(level, IronGolemSummonEntity.class).get(0);
        // Scales the golem by 0.4 of m_21233_, which the test name treats as below half health.
        golem.m_21153_(golem.m_21233_() * 0.4F);
        // Fetches the provider registered for the golem's entity type in TestWorld.MOD and builds
        // the renderer with the game's dispatcher and an empty model set. The cast is unchecked
        // because the map holds providers for any entity type.
        EntityRenderer<IronGolemSummonEntity> renderer = ((EntityRendererProvider<IronGolemSummonEntity>) TestWorld.MOD.renderers()
                .get(ModEntityTypes.IRON_GOLEM_SUMMON_ENTITY.get()))
                .m_174009_(new EntityRendererProvider.Context(Minecraft.m_91087_().m_91290_(), new EntityModelSet()));
        List<RenderType> drawn = new ArrayList<>();
        // The buffer source only records each requested render type and returns null. The test
        // therefore sees which layers are drawn, and in what order, without any vertex output.
        renderer.m_7392_(golem, 0.0F, 0.0F, new PoseStack(), renderType -> {
            drawn.add(renderType);
            return null;
        }, 0xF000F0);
        // Order matters here: the base iron golem texture must come first and the high-crackiness
        // overlay second. Any extra render type fails the equality.
        assertEquals(List.of(RenderType.m_110458_(new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem.png")),
                RenderType.m_110458_(new ResourceLocation("minecraft:textures/entity/iron_golem/iron_golem_crackiness_high.png"))), drawn);
    }

    @Test
    void forsakenMerchantTradesTodayStaysAndObeysItsOwner() {
        // At 24000 ticks per day, 3 * 24000 + 500 = 72500 puts the world 500 ticks into day three,
        // the day passed to setupDailyTrades below.
        level.setDayTime(3 * 24000L + 500);
        ServerPlayer player = press("familiar_zombie_villager", "forsakenMerchant");
        ForsakenMerchantEntity merchant = TestWorld.entities(level, ForsakenMerchantEntity.class).get(0);
        // A reference merchant is placed at the summoned one's position and given day-three trades
        // directly. The summon's result strings must then match it element for element.
        ForsakenMerchantEntity dayThree = new ForsakenMerchantEntity(ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), level);
        dayThree.m_6034_(merchant.m_20185_(), merchant.m_20186_(), merchant.m_20189_());
        ForsakenMerchantBarter.setupDailyTrades(dayThree, 3);
        assertEquals(results(dayThree), results(merchant));
        // After one tick the merchant must still report m_146910_ as false, so the summon stays in
        // the world on its own.
        merchant.m_8119_();
        assertFalse(merchant.m_146910_());
        // Only its owner (by name), sneaking, dismisses it.
        player.m_20260_(true);
        merchant.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(merchant.m_146910_());
    }
}
