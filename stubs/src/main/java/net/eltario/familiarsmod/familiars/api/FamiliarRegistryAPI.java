// Working replacement of the familiars core API: the familiar table (filled from RegisterFamiliarEvent), each owner's selected skins and summoned familiar entity.
package net.eltario.familiarsmod.familiars.api;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Read by renderers on the client render thread, so every table is a concurrent map and every
 * lookup answers null rather than throwing. The summoned entity is set and cleared by
 * FamiliarEventHandler (summonFamiliar / dismissFamiliar).
 */
public class FamiliarRegistryAPI {
    private static final Map<ResourceLocation, RegisterFamiliarEvent> FAMILIARS = new ConcurrentHashMap<>();
    /** owner -> familiar id -> selected texture */
    private static final Map<UUID, Map<ResourceLocation, ResourceLocation>> SKINS = new ConcurrentHashMap<>();
    /** owner -> the familiar entity out now */
    private static final Map<UUID, LivingEntity> SUMMONED = new ConcurrentHashMap<>();

    public static void registerFamiliar(RegisterFamiliarEvent event) {
        FAMILIARS.put(event.getId(), event);
        FamiliarMetadataRegistration.noteRegistered(event.getId());
    }

    /** The registered familiar, or null. */
    public static RegisterFamiliarEvent getFamiliar(ResourceLocation familiarId) {
        return familiarId == null ? null : FAMILIARS.get(familiarId);
    }

    public static Collection<RegisterFamiliarEvent> getFamiliars() {
        return Collections.unmodifiableCollection(FAMILIARS.values());
    }

    /** The owner's selected texture for that familiar, or null (the renderer then uses its own). */
    public static ResourceLocation getCurrentSkin(UUID ownerId, ResourceLocation familiarId) {
        if (ownerId == null || familiarId == null) return null;
        Map<ResourceLocation, ResourceLocation> skins = SKINS.get(ownerId);
        return skins == null ? null : skins.get(familiarId);
    }

    /**
     * Plain stand-in for the core's skin screen: selects one of the familiar's registered textures,
     * or clears the choice with null. Returns false (nothing changed) for a texture the familiar
     * does not list.
     */
    public static boolean setCurrentSkin(UUID ownerId, ResourceLocation familiarId, ResourceLocation texture) {
        Map<ResourceLocation, ResourceLocation> skins = SKINS.computeIfAbsent(ownerId, k -> new ConcurrentHashMap<>());
        if (texture == null) {
            skins.remove(familiarId);
            return true;
        }
        RegisterFamiliarEvent familiar = getFamiliar(familiarId);
        if (familiar == null || !familiar.getTextures().contains(texture)) return false;
        skins.put(familiarId, texture);
        return true;
    }

    /** The owner's summoned familiar entity if it is a live instance of type, else null. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T getSpecificFamiliarEntity(UUID ownerId, Class<T> type) {
        if (ownerId == null) return null;
        LivingEntity entity = SUMMONED.get(ownerId);
        if (entity == null || entity.m_146910_() || !type.isInstance(entity)) return null;
        return (T) entity;
    }

    public static void setSummonedEntity(UUID ownerId, LivingEntity entity) {
        if (entity == null) SUMMONED.remove(ownerId);
        else SUMMONED.put(ownerId, entity);
    }

    public static LivingEntity getSummonedEntity(UUID ownerId) {
        return SUMMONED.get(ownerId);
    }
}
