package net.minecraftforge.fml.event.lifecycle;

// Stand-in of FMLClientSetupEvent (Forge 40): posted on the mod bus on the client after common setup.
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
