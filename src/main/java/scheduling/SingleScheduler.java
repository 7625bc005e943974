/*
 * Runs all work on one single-thread scheduled executor created per SingleScheduler instance and
 * registered with ExecutorPurger when purging is on. Workers from createWorker share that executor
 * but track their own tasks in a DisposableBag, so disposing a worker disposes its bag without
 * shutting the thread down. Direct periodic scheduling bypasses workers and submits straight to
 * the executor. Rejected submissions are reported through ReactivePlugins and answered with
 * DisposedHandle.INSTANCE instead of being thrown.
 */
package scheduling;

import app.rx.plugins.ReactivePlugins;
import app.rx2.TaskScheduler;
import disposable.DisposableBag;
import app.rx2.handles.TaskHandle;
import app.rx2.internal.DisposedHandle;
import app.rx2.periodic.TickSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends TaskScheduler {

    public static final NamedThreadFactory scheduler;

    public final AtomicReference<ScheduledExecutorService> executor;

    public static final class SingleWorker extends TaskScheduler.TaskWorker {
        public final ScheduledExecutorService executor;
        public final DisposableBag tasks;

        /**
         * Volatile so a dispose on one thread is seen by schedule calls on others.
         */
        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new DisposableBag(0);
        }

        @Override
        public final TaskHandle schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            Future future;

            DisposedHandle disposedHandle = DisposedHandle.INSTANCE;
            if (this.disposed) {
                return disposedHandle;
            }
            ReactivePlugins.requireRunnable(runnable);
            // The wrapper is added to the bag before submission, so the bag already holds it
            // before the executor can run it.
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, this.tasks);
            this.tasks.add(scheduledRunnable);
            try {
                // A zero or negative delay queues the task to run as soon as the thread is free;
                // otherwise it waits, e.g. 500 with MILLISECONDS.
                if (delay <= 0) {
                    future = this.executor.submit((Callable) scheduledRunnable);
                } else {
                    future = this.executor.schedule((Callable) scheduledRunnable, delay, timeUnit);
                }
                scheduledRunnable.setFuture(future);
                return scheduledRunnable;
            } catch (RejectedExecutionException e) {
                // A rejected submission disposes the whole worker, so later schedule calls return
                // the disposed handle at once.
                dispose();
                ReactivePlugins.reportError(e);
                return disposedHandle;
            }
        }

        @Override
        public final void dispose() {
            // Repeat calls after the flag is set do nothing.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }
    }

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // Thread priority comes from rx2.single-priority, default 5, clamped to Java's range 1 to
        // 10, e.g. 12 becomes 10 and 0 becomes 1.
        scheduler = new NamedThreadFactory(true, "RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())));
    }

    public SingleScheduler() {
        this.executor = new AtomicReference<>();
        NamedThreadFactory namedThreadFactory = scheduler;
        boolean enabled = ExecutorPurger.purgeEnabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, namedThreadFactory);
        // Registration lets ExecutorPurger remove cancelled tasks from this pool's queue and drop
        // the pool once it is shut down.
        if (ExecutorPurger.purgeEnabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) newScheduledThreadPool;
            ExecutorPurger.executors.put(scheduledThreadPoolExecutor, newScheduledThreadPool);
        }
        // lazySet publishes the executor without a full barrier; the reference is not changed
        // after this.
        this.executor.lazySet(newScheduledThreadPool);
    }

    @Override
    public final TaskScheduler.TaskWorker createWorker() {
        return new SingleWorker(this.executor.get());
    }

    @Override
    public final TaskHandle schedulePeriodicallyDirect(TickSource.TickTask task, long initialDelay, long period, TimeUnit timeUnit) {
        Future future;
        DisposedHandle disposedHandle = DisposedHandle.INSTANCE;
        // A period of zero or less means run once. The task is wrapped as a one-shot and submitted
        // now or after initialDelay, e.g. period 0 and initialDelay 5 seconds runs it a single
        // time after 5 seconds.
        if (period <= 0) {
            ScheduledExecutorService scheduledExecutorService = this.executor.get();
            ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(task, scheduledExecutorService);
            try {
                if (initialDelay <= 0) {
                    future = scheduledExecutorService.submit(scheduledDirectTask);
                } else {
                    future = scheduledExecutorService.schedule(scheduledDirectTask, initialDelay, timeUnit);
                }
                scheduledDirectTask.setFuture(future);
                return scheduledDirectTask;
            } catch (RejectedExecutionException e) {
                // Unlike the worker path, a rejection here disposes nothing; only the error is
                // reported.
                ReactivePlugins.reportError(e);
                return disposedHandle;
            }
        } else {
            ScheduledDirectPeriodicTask scheduledDirectPeriodicTask = new ScheduledDirectPeriodicTask(task);
            try {
                // Otherwise the task repeats at a fixed rate, first after initialDelay and then
                // every period.
                ScheduledFuture scheduledFuture = this.executor.get().scheduleAtFixedRate(scheduledDirectPeriodicTask, initialDelay, period, timeUnit);
                scheduledDirectPeriodicTask.set(scheduledFuture);
                return scheduledDirectPeriodicTask;
            } catch (RejectedExecutionException e2) {
                ReactivePlugins.reportError(e2);
                return disposedHandle;
            }
        }
    }
}
