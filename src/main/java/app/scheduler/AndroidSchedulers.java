/*
 * Holds a single HandlerScheduler bound to the main looper, built by the MainHolder class and
 * copied into MAIN_SCHEDULER during static initialization.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

public final class AndroidSchedulers {
    public static final class MainHolder {
        public static final HandlerScheduler scheduler =
                new HandlerScheduler(
                        new Handler(Looper.getMainLooper())
                );
    }

    public static final HandlerScheduler MAIN_SCHEDULER;

    static {
        HandlerScheduler scheduler;
        // Any Throwable, including the null check's exception, is passed to jd.b_2.a and its
        // result is thrown, so class initialization fails.
        try {
            scheduler = MainHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw jd.b_2.a(e);
        }
        MAIN_SCHEDULER = scheduler;
    }

}
