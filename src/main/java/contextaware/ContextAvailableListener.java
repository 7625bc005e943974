/*
 * Single-method listener, so a no-argument lambda can be passed where AndroidX expects a context
 * callback, as HealthCareActivityBase does.
 */
package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A context-available callback that does not need the context (the Hilt inject listeners).
 */
public interface ContextAvailableListener extends OnContextAvailableListener {

    void onContextAvailable();

    @Override
    default void onContextAvailable(Context context) {
        onContextAvailable();
    }
}
