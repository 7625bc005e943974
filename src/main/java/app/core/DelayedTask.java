/*
 * Runnable that replays a history item on its tracker later, using values fixed at construction.
 * When run, it makes the item current, flushes with the stored elapsed value, then passes the
 * item, retry count and timestamp to the static dispatch.
 */
package app.core;

public final class DelayedTask implements Runnable {
    public final HistoryItem config;
    public final long elapsed;
    public final int retryCount;
    public final long timestamp;
    public final boolean maybeReattempt;
    public final HistoryTracker tracker;

    /**
     * All six values are captured here; run reads them only from these final fields.
     */
    public DelayedTask(HistoryTracker tracker, HistoryItem config, long elapsed, int retryCount, long timestamp, boolean maybeReattempt) {
        this.tracker = tracker;
        this.config = config;
        this.elapsed = elapsed;
        this.retryCount = retryCount;
        this.timestamp = timestamp;
        this.maybeReattempt = maybeReattempt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HistoryTracker it = this.tracker;
        HistoryItem item = this.config;
        // The item is made current before flush and dispatch run, in that order.
        it.setCurrent(item);
        it.flush(false, this.elapsed);
        HistoryTracker.dispatch(it, item, this.retryCount, this.timestamp, true, this.maybeReattempt);
    }
}
