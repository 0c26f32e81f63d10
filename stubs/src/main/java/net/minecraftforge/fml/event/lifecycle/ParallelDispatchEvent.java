// Stand-in for Forge 40 (host program): a setup event whose enqueued work runs on the main thread after it is posted.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final CompletableFuture<Void> done = new CompletableFuture<>();

    /**
     * Unlike Forge, every call shares this one future.
     */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return done;
    }

    /** Host-internal: runs the enqueued work in order, once. */
    public void runWork() {
        for (int i = 0; i < work.size(); i++) work.get(i).run();
        work.clear();
        done.complete(null);
    }
}
