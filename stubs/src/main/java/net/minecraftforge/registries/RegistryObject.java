package net.minecraftforge.registries;

// Stand-in of RegistryObject (Forge 40): a name in a registry, holding its value once the host's register step ran.
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** The registered value; before the register step it is not there, as in Forge. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public ResourceLocation getId() {
        return name;
    }

    void set(T value) {
        this.value = value;
    }
}
