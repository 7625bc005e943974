/*
 * Runs a subclass's doWork at most once, on the Android main thread. It runs inline when execute
 * is already called on that thread and is otherwise scheduled through the main HandlerScheduler.
 */
package app.rx3;

import android.os.Looper;

import app.scheduler.AndroidSchedulers;
import app.scheduler.HandlerScheduler;

import disposable.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadAction implements Disposable {

    public final AtomicBoolean started = new AtomicBoolean();

    @Override
    public final void execute() {
        // compareAndSet lets only the first caller through, even across threads, and every later
        // call returns without doing work.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doWork();
        } else {
            HandlerScheduler scheduler = AndroidSchedulers.MAIN_SCHEDULER;
            // started is already true at this point, so if this throws, a later execute will not
            // try again.
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    doWork();
                }
            }, TimeUnit.NANOSECONDS);
        }
    }

    public abstract void doWork();
}
