package net.minecraftforge.eventbus.api;

// Stand-in of IEventBus (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public interface IEventBus {
}
