/*
 * Performs one-time Hilt field injection for a GeneratedActivity when its context becomes
 * available, using the activity's shared injected flag and its generated component.
 */
package app.drawing.ui;

import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity;

public final class ContextAvailableListener implements contextaware.ContextAvailableListener {
    public final GeneratedActivity activity;

    public ContextAvailableListener(GeneratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        if (!activity.injected) {
            activity.injected = true;

            Injector entryPoint =
                    (Injector) activity.generatedComponent();

            // This cast throws ClassCastException unless the activity is a
            // DrawingApplyWebViewActivity, so only that subclass can carry this listener.
            DrawingApplyWebViewActivity self =
                    (DrawingApplyWebViewActivity) activity;

            entryPoint.injectDrawingApplyWebViewActivity();
        }
    }
}
