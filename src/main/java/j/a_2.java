/*
 * Provides one lazily created process-wide instance that delegates to a c_2 held in field a. D0
 * reports whether the caller runs on the main looper's thread. E0 posts work to the delegate's
 * main-looper handler, which is created on first use. The static executor c hands each task to the
 * delegate's b executor through the singleton.
 */
package j;

import adapters.k_2;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 extends k_2 {
    /**
     * Volatile so that double-checked locking in C0 publishes a fully constructed instance to
     * other threads.
     */
    public static volatile a_2 b;
    public static final Executor c = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            // The singleton is looked up on each execute call, so tasks reach whatever delegate
            // the instance holds at that time.
            a_2.C0().a.b.execute(runnable);
        }
    };
    public c_2 a = new c_2();

    /**
     * The unlocked read returns quickly once created, and the synchronized re-check stops two
     * threads from each creating an instance.
     */
    public static a_2 C0() {
        if (b != null) {
            return b;
        }
        synchronized (a_2.class) {
            if (b == null) {
                b = new a_2();
            }
        }
        return b;
    }

    public final boolean D0() {
        this.a.getClass();
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void E0(Runnable runnable) {
        c_2 delegate = this.a;
        // Lazily creates the main-thread handler under the delegate's lock.
        if (delegate.c == null) {
            synchronized (delegate.a) {
                if (delegate.c == null) {
                    delegate.c = c_2.C0(Looper.getMainLooper());
                }
            }
        }
        // The runnable is posted to the main looper and runs later, even when the caller is
        // already on the main thread.
        delegate.c.post(runnable);
    }
}
