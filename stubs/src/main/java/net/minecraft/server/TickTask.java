package net.minecraft.server;

// Stand-in of TickTask (Minecraft 1.18.2): a task for the server thread, stamped with a tick.
public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    public int m_136003_() { // getTick
        return tick;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
