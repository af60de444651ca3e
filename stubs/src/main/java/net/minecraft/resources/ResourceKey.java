package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in of ResourceKey (Minecraft 1.18.2): a registry name plus a location, one interned object per pair.
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registryKey, ResourceLocation location) { // create
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryKey.location + ":" + location,
                k -> new ResourceKey<T>(registryKey.location, location));
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135788_(ResourceLocation registryName) { // createRegistryKey
        ResourceLocation root = new ResourceLocation("minecraft", "root");
        return (ResourceKey<T>) VALUES.computeIfAbsent(root + ":" + registryName, k -> new ResourceKey<T>(root, registryName));
    }

    public ResourceLocation m_135782_() { // location
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
