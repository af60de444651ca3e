package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

// Stand-in of ServerLevelAccessor (Minecraft 1.18.2): access to a server level.
public interface ServerLevelAccessor {
}
