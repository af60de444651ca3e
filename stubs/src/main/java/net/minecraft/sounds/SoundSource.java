package net.minecraft.sounds;

// Stand-in of SoundSource (Minecraft 1.18.2): the sound categories.
public enum SoundSource {
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    AMBIENT,
    VOICE
}
