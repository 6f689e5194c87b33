// Stand-in for Forge's ParallelDispatchEvent: a setup event whose enqueued work runs on the main thread afterwards.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable r) {
        work.add(r);
        return CompletableFuture.completedFuture(null);
    }

    /** Runs the enqueued work, as the loader does once the parallel setup is over. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
