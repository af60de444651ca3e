package net.minecraft.world.level.block.state;

// Stand-in of BlockState (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class BlockState {
}
