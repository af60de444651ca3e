package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

// Stand-in of SoundType (Minecraft 1.18.2): the sounds a block makes when placed and when fallen on.
public class SoundType {
    private final SoundEvent placeSound;
    private final SoundEvent fallSound;

    public SoundType(SoundEvent placeSound, SoundEvent fallSound) {
        this.placeSound = placeSound;
        this.fallSound = fallSound;
    }

    public SoundEvent m_56777_() { // getPlaceSound
        return placeSound;
    }

    public SoundEvent m_56779_() { // getFallSound
        return fallSound;
    }
}
