/*
 * The class extends AtomicLong and uses it as its own thread counter, so names stay unique when
 * threads are created concurrently. The first thread gets suffix 1.
 */
package scheduling;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named prefix-1, prefix-2, ... with the given priority, for the purge
 * thread of ExecutorPurger and the shared thread of SingleScheduler.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public final boolean nonBlocking;
    public final String prefix;
    public final int priority;

    /**
     * This form uses normal priority and passes false for nonBlocking.
     */
    public NamedThreadFactory(String prefix) {
        this(false, prefix, Thread.NORM_PRIORITY);
    }

    public NamedThreadFactory(boolean nonBlocking, String prefix, int priority) {
        this.nonBlocking = nonBlocking;
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet runs before naming, so with prefix "io" the threads are io-1, io-2 and
        // so on.
        Thread t = new Thread(r, prefix + '-' + incrementAndGet());
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running once the non-daemon threads end.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "NamedThreadFactory[" + prefix + "]";
    }
}
