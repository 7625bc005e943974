/*
 * Ties an ApiManager to a fragment's lifecycle. On start or resume it adds itself to the manager,
 * but only while it holds keys. On destroy it clears the manager's active lifecycle and pending
 * list, but only if it is still the active one.
 */
package app.task;

import collection.CompactSet;
import t3.ApiAvailability;

/**
 * Lifecycle callback that registers itself with the {@link ApiManager} while it holds API keys.
 */

public final class ConnectionlessLifecycle extends LifecycleCallback {

    public final CompactSet<ApiKey<?>> activeTasks = new CompactSet<>(0);
    public final ApiManager manager;

    public ConnectionlessLifecycle(LifecycleFragment fragment, ApiManager manager) {
        super(fragment);
        Object obj = ApiAvailability.instance;
        this.manager = manager;
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override public final void onStart() {
        if (!this.activeTasks.isEmpty()) {
            this.manager.addLifecycle(this);
        }
    }

    @Override
    public final void onResume() {
        resumed = true;
        if (!this.activeTasks.isEmpty()) {
            this.manager.addLifecycle(this);
        }
    }

    @Override
    public final void onDestroy() {
        resumed = false;
        ApiManager manager = this.manager;
        // The check runs under the shared lock, so a lifecycle that became active in the meantime
        // is not cleared by this one.
        synchronized (ApiManager.lock) {
            if (manager.activeLifecycle == this) {
                manager.activeLifecycle = null;
                manager.pendingLifecycles.clear();
            }
        }
    }
}
