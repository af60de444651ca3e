package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.TestWorld;

/**
 * The mod loaded through the host's start (TestWorld), a fresh server level with a player, and
 * ticking.
 */
final class SummonWorld {
    static {
        // The mod is loaded once a JVM through the host's start, as the game does it.
        TestWorld.MOD.modId();
    }

    private SummonWorld() {
    }

    static ServerLevel level() {
        return new ServerLevel(new MinecraftServer(), Level.f_46428_, 42L);
    }

    static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(x, 64, z);
        level.m_7967_(player);
        return player;
    }

    static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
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
