package net.eltario.defaultfamiliarspack.familiars.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs a task on the server thread a number of server ticks after it is scheduled. A TickTask
 * queued on the server carries no delay: the server runs it at its first chance between ticks,
 * whatever tick it holds.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class ServerTaskScheduler {
    private static final List<ScheduledTask> TASKS = new ArrayList<>();

    private record ScheduledTask(int dueTick, Runnable task) {}

    private static int currentTick;

    public static void schedule(int delayTicks, Runnable task) {
        TASKS.add(new ScheduledTask(currentTick + delayTicks, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        currentTick++;
        // A task may schedule another, so the due ones are taken out before any of them runs.
        List<ScheduledTask> due = TASKS.stream().filter(t -> t.dueTick() <= currentTick).toList();
        TASKS.removeAll(due);
        due.forEach(t -> t.task().run());
    }
}
