package net.minecraft.world;

// Stand-in of InteractionHand (Minecraft 1.18.2).
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND;
}
