package net.minecraftforge.fml.event.lifecycle;

// Stand-in of FMLCommonSetupEvent (Forge 40): posted on the mod bus on both sides after the registers filled.
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
