package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.ArrayList;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.eltario.defaultfamiliarspack.TestWorld;

/**
 * A player placed in a TestWorld level, and ticking the whole level.
 */
final class SummonWorld {
    private SummonWorld() {
    }

    static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        ServerPlayer player = TestWorld.player(level, name);
        player.m_6034_(x, 64, z);
        return player;
    }

    /** Ticks every entity of the level (players stand still) and runs the server's queued tasks. */
    static void tick(ServerLevel level, int times) {
        for (int i = 0; i < times; i++) {
            for (Entity entity : new ArrayList<>(level.m_8583_())) {
                if (!entity.m_146910_() && !(entity instanceof ServerPlayer)) entity.m_8119_();
            }
            level.m_142572_().runAllTasks();
        }
    }
}
