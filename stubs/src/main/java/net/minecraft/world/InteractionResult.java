package net.minecraft.world;

// Stand-in of InteractionResult (Minecraft 1.18.2): the outcome of an interaction.
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    public static InteractionResult m_19078_(boolean isClientSide) { // sidedSuccess
        return isClientSide ? SUCCESS : CONSUME;
    }
}
