/*
 * Tracks outstanding pending results and task completion sources, each with a flag, so they can be
 * failed together with one Status. Both maps hold their keys weakly, so entries disappear once
 * nothing else references them. failPending copies each map under that map's own lock before
 * failing anything.
 */
package app.task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResults {
    /**
     * Iterating a synchronized map requires holding its monitor, which is why failPending copies
     * under synchronized blocks.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Fails the tracked results and tasks; unless fromServiceException is set,
     * only those registered with a true flag.
     */
    public final void failPending(boolean fromServiceException, Status status) {
        HashMap<BasePendingResult<?>, Boolean> pendingResultsCopy;
        synchronized (pendingResults) {
            pendingResultsCopy = new HashMap<>(pendingResults);
        }
        HashMap<TaskCompletionSource<?>, Boolean> pendingTasksCopy;
        synchronized (pendingTasks) {
            pendingTasksCopy = new HashMap<>(pendingTasks);
        }

        // Entries are failed from the copies, outside the locks. For example, an entry registered
        // with false is failed only when fromServiceException is true.
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            if (fromServiceException || entry.getValue()) {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : pendingTasksCopy.entrySet()) {
            if (fromServiceException || entry.getValue()) {
                entry.getKey().setException(new ApiException(status));
            }
        }
    }
}
