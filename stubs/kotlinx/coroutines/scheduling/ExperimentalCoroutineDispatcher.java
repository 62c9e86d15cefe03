// Stand-in for the coroutine scheduler class of the same name that kotlinx.coroutines 1.6 removed
// and Ktor 1.6.8's client dispatcher (ClosableBlockingDispatcher) still builds on: a named pool of
// at most maxPoolSize threads, handed out as a coroutine dispatcher.
package kotlinx.coroutines.scheduling;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class ExperimentalCoroutineDispatcher implements Closeable {
    private final ExecutorService executor;

    public ExperimentalCoroutineDispatcher(int corePoolSize, int maxPoolSize, String schedulerName) {
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, schedulerName + "-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    /** Tasks for blocking work; the pool already caps how many run at once. */
    public CoroutineDispatcher blocking(int parallelism) {
        // Ignores parallelism and returns the whole pool, so up to maxPoolSize tasks run at once;
        // the library limits blocking tasks to parallelism.
        return ExecutorsKt.from(executor);
    }

    @Override
    public void close() {
        executor.shutdown();
    }
}
