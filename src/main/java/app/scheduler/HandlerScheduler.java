/*
 * Runs tasks on an Android Handler's thread. Workers from a() post each task from b as a Message
 * whose obj is the worker, so that worker's g can drop all of its pending tasks in one call;
 * schedule posts straight to the handler instead. Every task is wrapped in ScheduledRunnable,
 * which passes any thrown error to kd.a_2.b and whose own g removes just that task.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.rx2.d_2;

public final class HandlerScheduler extends d_2 {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final d_2.b_2 a() {
        // Workers from this scheduler always get false, so their messages are never marked
        // asynchronous.
        return new HandlerWorker(handler, false);
    }

    public final ad.b_2 schedule(final Runnable run, final TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // The delay is unit.toMillis(0), which is 0 for any unit, so the task runs as soon as the
        // handler reaches it.
        handler.postDelayed(scheduled, unit.toMillis(0));
        return scheduled;
    }

    public static final class HandlerWorker extends d_2.b_2 {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public final ad.b_2 b(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return cd.c_2.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Second check covers g running between the first check and the send: the message may
            // have been queued after g cleared the queue, so it is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return cd.c_2.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void g() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

    }

    public static final class ScheduledRunnable
        implements Runnable, ad.b_2 {

        public final Handler handler;
        public final Runnable action;

        public ScheduledRunnable(Handler handler, Runnable action) {
            this.handler = handler;
            this.action  = action;
        }

        @Override
        public final void g() {
            handler.removeCallbacks(this);
        }

        @Override
        public final void run() {
            // Catching Throwable keeps a failing task from escaping into the Handler's message
            // dispatch.
            try {
                action.run();
            } catch (Throwable e) {
                kd.a_2.b(e);
            }
        }

    }
}
