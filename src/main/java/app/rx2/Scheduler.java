/*
 * Scheduling core in the RxJava 2 style: a Scheduler hands out Workers, and periodic work runs in
 * a PeriodicTask that reschedules itself on its Worker after each run. Times come from the wall
 * clock, so each reschedule checks for clock jumps larger than driftToleranceNanos and rebases the
 * timeline when one is seen. A SequentialDisposable shared by schedulePeriodically and the task
 * holds the pending run, so disposing it stops the chain.
 */
package app.rx2;

import app.rx.Functions;

import disposable.Disposable;

import disposables.DisposableHelper;
import disposables.EmptyDisposable;
import disposables.SequentialDisposable;

import errors.Exceptions;

import java.util.concurrent.TimeUnit;

import rxutil.ExceptionHelper;

public abstract class Scheduler {
  public static final long driftToleranceNanos;

  static {
    // Read once at class load from the rx2.scheduler.drift-tolerance system property, in minutes;
    // the default of 15 gives 900,000,000,000 ns.
    driftToleranceNanos =
        TimeUnit.MINUTES.toNanos(
            Long.getLong("rx2.scheduler.drift-tolerance", 15)
        );
  }

  public abstract Worker createWorker();

  /**
   * Uses a fresh Worker. Disposing the returned task makes later runs skip the action and also
   * disposes that Worker. If the Worker rejects the work with EmptyDisposable, that value is
   * returned instead.
   */
  public Disposable schedulePeriodicallyDirect(Functions.RunnableWrapper run, long initialDelay, long period, TimeUnit unit) {
    Worker worker = createWorker();

    ScheduledRunnable task1;
    ScheduledRunnable task = task1 = new ScheduledRunnable(run, worker);

    Disposable d = worker.schedulePeriodically(task, initialDelay, period, unit);
    if (d == EmptyDisposable.INSTANCE) {
      return d;
    }

    return task1;
  }

  public static final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable decorated;
    public final Worker worker;
    public volatile boolean disposed;

    public ScheduledRunnable(Functions.RunnableWrapper run, Worker w) {
      this.decorated = run;
      this.worker = w;
    }

    @Override
    public final void run() {
      // Once disposed, runs that are still scheduled do nothing.
      if (!disposed) {
        try {
          decorated.run();
        } catch (Throwable ex) {
          // Fatal errors are rethrown as they are. Any other failure disposes the Worker and is
          // then rethrown through ExceptionHelper.
          Exceptions.throwIfFatal(ex);
          worker.dispose();
          throw ExceptionHelper.wrapOrThrow(ex);
        }
      }
    }

    @Override
    public final void dispose() {
      disposed = true;
      worker.dispose();
    }
  }

  public abstract static class Worker implements Disposable {

    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

    public void execute(Runnable run) {
      schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public final Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
      // first receives the initial schedule's Disposable. sd starts out holding first, and the
      // task later replaces that content with each new run's Disposable.
      SequentialDisposable first = new SequentialDisposable();
      final SequentialDisposable sd = new SequentialDisposable(first);
      long periodInNanoseconds = unit.toNanos(period);
      long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
      long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

      PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, run, firstNowNanoseconds, sd, periodInNanoseconds);

      Disposable d = schedule(periodicTask, initialDelay, unit);
      if (d == EmptyDisposable.INSTANCE) {
        return d;
      }
      first.replace(d);

      return sd;
    }

    /**
     * Wall-clock based: nanosecond results still move in millisecond steps and jump when the
     * system clock is changed.
     */
    public static long now(TimeUnit unit) {
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public final class PeriodicTask implements Runnable {
      public final SequentialDisposable sequential;
      public final Runnable delegate;
      public long count;
      public long lastNowNanoseconds;
      public long startInNanoseconds;
      public final long periodInNanoseconds;

      public PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds) {
        this.delegate = decoratedRun;
        this.sequential = sd;
        this.periodInNanoseconds = periodInNanoseconds;

        this.lastNowNanoseconds = firstNowNanoseconds;
        this.startInNanoseconds = firstStartInNanoseconds;
      }

      @Override
      public final void run() {
        delegate.run();

        // Skips rescheduling once sd has been disposed; an exception from delegate.run is not
        // caught here, so it ends the chain too.
        if (sequential.get() != DisposableHelper.DISPOSED) {

          long nextTick;

          // With the default tolerance of 15 min and a period of 1 s, suppose the previous run
          // read T. A reading of T − 20 min or T + 16 min counts as a jump, while T + 1 s is
          // normal.
          long nowNanoseconds = now(TimeUnit.NANOSECONDS);

          // If the clock moved in a direction quite a bit, rebase the repetition period
          if (nowNanoseconds + driftToleranceNanos < lastNowNanoseconds
              || nowNanoseconds >= lastNowNanoseconds + periodInNanoseconds + driftToleranceNanos) {
            // Jump case, e.g. now 10,000, period 100 and count going from 4 to 5: this gives a
            // next tick of 10,100 and a new start of 9,600, so the following normal tick lands at
            // 10,200.
            nextTick = nowNanoseconds + periodInNanoseconds;
            /*
             * Shift the start point back by the drift as if the whole thing
             * started count periods ago.
             */
            startInNanoseconds = nextTick - (periodInNanoseconds * (++count));
          } else {
            // Ticks are anchored to the start, so a late run does not push later ones back. With
            // start 1,000, period 100 and count becoming 3, the next tick is 1,300 even if this
            // run ended at 1,250, which leaves a delay of 50.
            nextTick = startInNanoseconds + (++count * periodInNanoseconds);
          }
          lastNowNanoseconds = nowNanoseconds;

          long delay = nextTick - nowNanoseconds;
          // The new run's Disposable replaces the previous one in sd, so disposing sd cancels
          // whichever run is pending.
          sequential.replace(schedule(this, delay, TimeUnit.NANOSECONDS));
        }
      }
    }
  }
}
