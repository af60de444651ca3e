package net.minecraftforge.eventbus.api;

// Stand-in of EventPriority (Forge 40 EventBus): listeners run from HIGHEST to LOWEST.
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
