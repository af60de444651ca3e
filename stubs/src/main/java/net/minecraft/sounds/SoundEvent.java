package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// Stand-in of SoundEvent (Minecraft 1.18.2): a sound, known by its location.
public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "SoundEvent{" + location + "}";
    }
}
