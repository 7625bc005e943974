/*
 * Injects the point-info activity on the first context callback: it marks the activity as
 * injected, casts its generated component to PointInfoEntryPoint and calls injectPointInfo. The
 * flag turns later callbacks into no-ops.
 */
package app.ui.mynumber;

import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity;

public final class PointInfoInjectListener implements contextaware.ContextAvailableListener {

    public final PointInfoBaseActivity activity;

    public PointInfoInjectListener(PointInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override

    public final void onContextAvailable() {
        PointInfoBaseActivity baseActivity = this.activity;
        // The flag is set before the component is fetched, so a second callback skips this block
        // even if the first injection throws.
        if (!baseActivity.injected) {
            baseActivity.injected = true;

            // The component returned must implement PointInfoEntryPoint, or this cast throws
            // ClassCastException.
            PointInfoEntryPoint entryPoint =  (PointInfoEntryPoint) baseActivity.generatedComponent();

            // This cast throws ClassCastException unless the activity is a
            // MyNumberPointInfoActivity.
            MyNumberPointInfoActivity pointInfoActivity = (MyNumberPointInfoActivity) baseActivity;

            entryPoint.injectPointInfo();
        }
    }
}
