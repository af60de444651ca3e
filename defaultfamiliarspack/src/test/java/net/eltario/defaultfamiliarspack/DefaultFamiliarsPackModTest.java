/*
 * Checks the loaded mod end to end. Registration must match the mod's entity types, menu type and
 * channel, and the four messages must sit in their index order. Common setup must yield 77
 * familiars whose quests and abilities equal their classes' annotated methods, and the mule
 * handler must save a satchel. Client setup must give every type a renderer that can draw a fresh
 * entity. Every test reads the shared MOD and the TYPES list built from the deferred entity
 * entries.
 */
package net.eltario.defaultfamiliarspack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.loading.HostStart;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.network.ModNetworking;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.ChargeSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.DashSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.StopChargeSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.ticking.WallClimbSyncPacket;
import net.eltario.defaultfamiliarspack.screen.ModMenuTypes;
import net.eltario.familiarsmod.familiars.api.AbilityRegistry;
import net.eltario.familiarsmod.familiars.api.FamiliarDataHandlerRegistry;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarOwnedEntity;

/** Loading the mod through the host's start steps (TestWorld.MOD). */
class DefaultFamiliarsPackModTest {
    /**
     * Supplies the subscriber classes and the renderer map that the tests look up.
     */
    private static final HostStart.Loaded MOD = TestWorld.MOD;
    /**
     * Every entity type the pack registers, resolved from its deferred entries; it is the expected
     * key set for the renderer checks and the membership list for familiar types.
     */
    private static final List<EntityType<?>> TYPES = ModEntityTypes.ENTITY_TYPES.getEntries().stream()
            .<EntityType<?>>map(RegistryObject::get).collect(Collectors.toList());

    @Test
    void loadingRegistersEntityTypesWithAttributesTheMenuTypeAndTheChannel() {
        ServerLevel level = TestWorld.level();
        for (RegistryObject<EntityType<?>> type : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            // Each deferred entry must be the very object the Forge registry holds under its id;
            // the id doubles as the failure message.
            assertSame(type.get(), ForgeRegistries.ENTITIES.getValue(type.getId()), type.getId().toString());
            // A living entity can only be built when its type has attributes.
            Entity entity = type.get().m_20615_(level);
            assertNotNull(entity, type.getId().toString());
            // The check is written as "not living, or has attributes", so a non-living entity
            // passes with no attributes registered.
            assertTrue(!(entity instanceof LivingEntity) || DefaultAttributes.m_22301_(type.get()), type.getId().toString());
        }
        assertSame(ModMenuTypes.FAMILIAR_MULE_INVENTORY_MENU.get(),
                ForgeRegistries.CONTAINERS.getValue(ModMenuTypes.FAMILIAR_MULE_INVENTORY_MENU.getId()));
        assertSame(ModNetworking.INSTANCE, NetworkRegistry.channels().get(new ResourceLocation(DefaultFamiliarsPackMod.MOD_ID, "main")));
        // The list follows registeredMessages in order, so registering the messages in another
        // order fails here as well as a missing message does.
        assertEquals(List.of(DashSyncPacket.class, ChargeSyncPacket.class, StopChargeSyncPacket.class, WallClimbSyncPacket.class),
                List.copyOf(ModNetworking.INSTANCE.registeredMessages().values()));
    }

    @Test
    void commonSetupRegistersEveryFamiliarWithItsQuestsAbilitiesAndTheMuleDataHandler() {
        // Adding or removing a familiar means changing this count.
        assertEquals(77, FamiliarRegistryAPI.getFamiliars().size());
        for (RegisterFamiliarEvent familiar : FamiliarRegistryAPI.getFamiliars()) {
            ResourceLocation id = familiar.getId();
            assertTrue(TYPES.contains(familiar.getEntityType().get()), id.toString());
            // The class registering familiar_spider_jockey is FamiliarSpiderJockey.
            String className = Arrays.stream(id.m_135815_().split("_"))
                    .map(part -> Character.toUpperCase(part.charAt(0)) + part.substring(1)).collect(Collectors.joining());
            // orElseThrow fails the test when no subscriber class has the derived name.
            Class<?> familiarClass = MOD.subscribers().stream()
                    .filter(c -> c.getSimpleName().equals(className)).findFirst().orElseThrow();
            // Both sides are sets of names, so order does not matter and overloaded annotated
            // methods count once.
            assertEquals(annotated(familiarClass, QuestCategory.class),
                    QuestRegistry.getQuests(id).stream().map(QuestRegistry.QuestInfo::name).collect(Collectors.toSet()), id.toString());
            assertEquals(annotated(familiarClass, AbilityCategory.class),
                    AbilityRegistry.getAbilities(id).stream().map(AbilityRegistry.AbilityInfo::name).collect(Collectors.toSet()), id.toString());
        }
        // The mule data handler saves the summoned mule's satchel under its id.
        ServerPlayer player = TestWorld.playerWithFamiliar(TestWorld.level(), "Muleteer", "familiar_mule");
        FamiliarDataHandlerRegistry.saveAll(player);
        // CompoundTag.getCompound yields an empty compound for a missing key, so a missing level
        // only shows up as the final contains check failing.
        assertTrue(player.getPersistentData().m_128469_(FamiliarDataHandlerRegistry.DATA_KEY)
                .m_128469_("defaultfamiliarspack:mule_data").m_128441_("FamiliarMuleInventory"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void clientSetupGivesEveryEntityTypeItsRendererAndTheMuleMenuItsScreen() {
        // Set equality means a type without a renderer and a renderer for an unregistered type
        // both fail.
        assertEquals(Set.copyOf(TYPES), MOD.renderers().keySet());
        assertTrue(MenuScreens.registeredTypes().contains(ModMenuTypes.FAMILIAR_MULE_INVENTORY_MENU.get()));

        // Each renderer draws a new entity of its type one frame, ownerless (locked) and then owned in admin mode
        // (own texture): GeckoLib fails for a missing geo or animation file, and the texture shown is in the assets
        // (the game's own aside; the glowstone's renderer draws a block and names none).
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.m_91087_().m_91290_(), new EntityModelSet());
        // Every render type gets a proxy consumer whose void methods do nothing and whose other
        // methods return the proxy, so chained vertex calls go on without drawing anything.
        MultiBufferSource buffers = renderType -> (VertexConsumer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VertexConsumer.class}, (consumer, method, args) -> method.getReturnType() == void.class ? null : consumer);
        // Admin mode is switched off again in finally, so a failing render leaves later tests with
        // it off.
        FamiliarAdminMode.setAdminMode(true);
        try {
            for (EntityType<?> type : TYPES) {
                EntityRenderer<Entity> renderer = ((EntityRendererProvider<Entity>) MOD.renderers().get(type)).m_174009_(context);
                Entity entity = type.m_20615_(TestWorld.level());
                // On frame 0 the entity has no owner; after it, a random owner UUID is set, so
                // frame 1 draws it owned.
                for (int frame = 0; frame < 2; frame++) {
                    renderer.m_7392_(entity, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
                    ResourceLocation texture = renderer.m_5478_(entity);
                    // A texture passes if it is null, in the minecraft namespace, or found on the
                    // test classpath; for example ns:textures/x.png must exist as
                    // assets/ns/textures/x.png.
                    assertTrue(texture == null || texture.m_135827_().equals("minecraft") || getClass().getClassLoader().getResource(
                            "assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null, texture + " of " + type);
                    if (entity instanceof IFamiliarOwnedEntity familiar) familiar.setFamOwnerUUID(UUID.randomUUID());
                }
            }
        } finally {
            FamiliarAdminMode.setAdminMode(false);
        }
    }

    /**
     * getDeclaredMethods covers private methods but not inherited ones, so only annotations in the
     * familiar class itself count.
     */
    private static Set<String> annotated(Class<?> familiarClass, Class<? extends Annotation> annotation) {
        return Arrays.stream(familiarClass.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(annotation))
                .map(Method::getName).collect(Collectors.toSet());
    }
}
