/*
 * Injects a HiltTutorialActivity once when its context becomes available, by casting its generated
 * component to RallyRefreshable and calling refresh.
 */
package app.rally;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RallyTutorialInjectListener implements OnContextAvailableListener {
    public final HiltTutorialActivity activity;

    public RallyTutorialInjectListener(HiltTutorialActivity hiltTutorialActivity) {
        this.activity = hiltTutorialActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltTutorialActivity hiltTutorialActivity = this.activity;
        // The flag is set before refresh runs, so later context callbacks skip it.
        if (!hiltTutorialActivity.injected) {
            hiltTutorialActivity.injected = true;
            ((RallyRefreshable) hiltTutorialActivity.generatedComponent()).refresh();
        }
    }
}
