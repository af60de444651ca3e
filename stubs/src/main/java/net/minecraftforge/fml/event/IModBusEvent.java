package net.minecraftforge.fml.event;

// Stand-in of IModBusEvent (Forge 40): marks events that belong on a mod's own bus; the mod bus refuses listeners of other events.
public interface IModBusEvent {
}
