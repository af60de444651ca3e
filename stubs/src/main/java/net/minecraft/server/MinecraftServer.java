package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

// Stand-in of MinecraftServer (Minecraft 1.18.2): its levels and the queue of tasks sent to the server thread. Nothing runs by itself: a test runs the queued tasks with runAllTasks().
public class MinecraftServer implements Executor {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<TickTask> pendingTasks = new ConcurrentLinkedQueue<>();
    private final Thread serverThread = Thread.currentThread();

    /** Starts the server: it is the current one (ServerLifecycleHooks) from now on, as Forge sets it when a server starts. */
    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
    }

    /** Called by ServerLevel's constructor. */
    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    public Iterable<ServerLevel> m_129785_() { // getAllLevels
        return new ArrayList<>(levels.values());
    }

    /**
     * As vanilla's execute: on the server thread (the one that started the server) the task runs at once; from any
     * other thread it is queued for the server thread.
     */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) {
            task.run();
        } else {
            m_6937_(new TickTask(0, task));
        }
    }

    /** Queues the task for the server thread (BlockableEventLoop.tell). */
    public void m_6937_(TickTask task) { // tell
        pendingTasks.add(task);
    }

    /**
     * Runs queued tasks until none is left, tasks queued meanwhile included. As vanilla between ticks, a task runs
     * at the first chance whatever tick it carries.
     */
    public void runAllTasks() {
        TickTask task;
        while ((task = pendingTasks.poll()) != null) {
            task.run();
        }
    }
}
