package net.minecraftforge.fml.event.lifecycle;

// Stand-in of ParallelDispatchEvent (Forge 40): a setup event whose enqueued work the host runs on the main thread after the event.
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> results = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> result = new CompletableFuture<>();
        work.add(runnable);
        results.add(result);
        return result;
    }

    /** Run by the host once every listener saw the event, in the order enqueued; a failing work fails its future. */
    public void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) {
            try {
                work.get(i).run();
                results.get(i).complete(null);
            } catch (RuntimeException e) {
                results.get(i).completeExceptionally(e);
                throw e;
            }
        }
    }
}
