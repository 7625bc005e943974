/*
 * Keeps a registry of scheduled thread pools and starts a single-thread purge executor when the
 * class loads, as long as rx2.purge-enabled is absent or parses as true. That executor calls purge
 * on each registered pool at a fixed rate. Pools join through the executors map, as
 * SingleScheduler's constructor does, and any pool found shut down is dropped from the map on the
 * next pass. The settings are read once at class load, so later property changes have no effect.
 */
package scheduling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPurger {
    /**
     * Set once by the static block through compare-and-set.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<>();
    public static final ConcurrentHashMap executors = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        Properties properties = System.getProperties();
        boolean enabled;
        if (properties.containsKey("rx2.purge-enabled")) {
            enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        } else {
            enabled = true;
        }
        int period;
        // A missing or non-numeric period, or disabled purging, gives 1 second, e.g. "abc" falls
        // back to 1.
        if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                period = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException e) {
                period = 1;
            }
        } else {
            period = 1;
        }
        purgeEnabled = enabled;
        purgePeriodSeconds = period;
        if (enabled) {
            // パージ用のスレッドを一度だけ起動する
            while (true) {
                AtomicReference<ScheduledExecutorService> ref = purgeService;
                ScheduledExecutorService current = ref.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService created = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                boolean installed;
                while (true) {
                    // If another thread installed an executor first, installed is false: the spare
                    // pool is shut down below and the outer loop sees the installed one and stops.
                    if (ref.compareAndSet(current, created)) {
                        installed = true;
                        break;
                    }
                    if (ref.get() != current) {
                        installed = false;
                        break;
                    }
                }
                if (installed) {
                    PurgeTask task = new PurgeTask();
                    long seconds = purgePeriodSeconds;
                    // The first purge runs one period after load and then repeats every period,
                    // e.g. every second by default.
                    created.scheduleAtFixedRate(task, seconds, seconds, TimeUnit.SECONDS);
                    break;
                }
                created.shutdownNow();
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public final void run() {
            // Iterates over a copy of the keys so removals inside the loop do not disturb the
            // traversal.
            Iterator it = new ArrayList((Collection) ExecutorPurger.executors.keySet()).iterator();
            while (it.hasNext()) {
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
                if (scheduledThreadPoolExecutor.isShutdown()) {
                    ExecutorPurger.executors.remove(scheduledThreadPoolExecutor);
                } else {
                    scheduledThreadPoolExecutor.purge();
                }
            }
        }
    }
}
