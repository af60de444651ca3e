package net.minecraft.server;

// Stand-in of TickTask (Minecraft 1.18.2): a task for the server thread, stamped with a tick.
public class TickTask implements Runnable {
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
