package net.minecraftforge.common;

// Stand-in of MinecraftForge (Forge 40): holds the game event bus, on which the game posts its events.
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
