/*
 * Builds the rabbit familiar's renderer from the provider the mod registered for its entity type.
 * It then asks that renderer for a texture as the rabbit's state changes: a bare spawned rabbit,
 * one summoned in admin mode, the same rabbit once admin mode is off, after a core unlock and
 * after a skin is set. Admin mode is a static switch in the core, and the mod is loaded once per
 * JVM. So adminOff resets the switch after each test.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.familiars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRabbitEntity;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;

/**
 * The renderer the client binds to the rabbit familiar shows a rabbit the core summoned locked, with
 * its own texture or with its owner's skin.
 */
class FamiliarTextureChoiceTest {
    /**
     * RABBIT is the single id used to summon, unlock and skin the familiar, so all three steps act
     * on the same entry.
     */
    private static final ResourceLocation RABBIT = new ResourceLocation("defaultfamiliarspack", "familiar_rabbit");
    /**
     * LOCKED lives in the core's familiarsmod namespace, while OWN lives in this pack's namespace.
     */
    private static final ResourceLocation LOCKED = new ResourceLocation("familiarsmod", "textures/entity/familiars/familiar_locked.png");
    private static final ResourceLocation OWN = new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_rabbit.png");
    private static final ResourceLocation BROWN = new ResourceLocation("minecraft", "textures/entity/rabbit/brown.png");

    /**
     * Runs after every test, so an assertion that fails between setAdminMode(true) and
     * setAdminMode(false) does not leave admin mode on for later tests in the same JVM.
     */
    @AfterEach
    void adminOff() {
        FamiliarAdminMode.setAdminMode(false);
    }

    @Test
    @SuppressWarnings("unchecked")
    void rabbitShowsLockedThenOwnThenSkinTexture() {
        // The cast is unchecked because the renderers map is read with a general provider type.
        // m_174009_ builds the renderer from a context made with a fresh EntityModelSet.
        EntityRenderer<FamiliarRabbitEntity> renderer = ((EntityRendererProvider<FamiliarRabbitEntity>) TestWorld.MOD.renderers()
                .get(ModEntityTypes.FAMILIAR_RABBIT_ENTITY.get()))
                .m_174009_(new EntityRendererProvider.Context(Minecraft.m_91087_().m_91290_(), new EntityModelSet()));
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, "Owner");

        // m_5478_ (getTextureLocation) is what the game asks the renderer.
        assertEquals(LOCKED, renderer.m_5478_(ModEntityTypes.FAMILIAR_RABBIT_ENTITY.get().m_20615_(level)));

        // Admin mode lets the core summon a rabbit its owner has not unlocked, and shows it unlocked.
        FamiliarAdminMode.setAdminMode(true);
        FamiliarRabbitEntity rabbit = (FamiliarRabbitEntity) FamiliarEventHandler.setActiveFamiliar(player, RABBIT);
        assertEquals(OWN, renderer.m_5478_(rabbit));
        FamiliarAdminMode.setAdminMode(false);
        // Same entity, still not unlocked: switching admin mode off brings back LOCKED, so the
        // texture is chosen on each call and not fixed at summon time.
        assertEquals(LOCKED, renderer.m_5478_(rabbit));

        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(), RABBIT);
        // Unlocking through the manager alone brings back the pack's own texture, with admin mode
        // off.
        assertEquals(OWN, renderer.m_5478_(rabbit));
        FamiliarRegistryAPI.setCurrentSkin(player.m_142081_(), RABBIT, BROWN);
        // Once a skin is set for the owner and this familiar, it wins over the pack's own texture.
        assertEquals(BROWN, renderer.m_5478_(rabbit));
    }
}
