/*
 * Runs every submitted task in submission order on one background daemon thread named TaskQueue.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskQueue implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskQueue");
        // Daemon status means this worker alone does not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
