/*
 * Injects the tutorial activity on the first context callback: it marks the activity as injected,
 * casts its generated component to TutorialEntryPoint and calls injectTutorial. The flag turns
 * later callbacks into no-ops.
 */
package app.ui.mynumber;

import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointTutorialActivity;

public final class TutorialInjectListener implements contextaware.ContextAvailableListener {

    public final TutorialBaseActivity activity;

    public TutorialInjectListener(TutorialBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        TutorialBaseActivity baseActivity = this.activity;
        // The flag is set before the component is fetched, so a second callback skips this block
        // even if the first injection throws.
        if (!baseActivity.injected) {
            baseActivity.injected = true;

            // The component returned must implement TutorialEntryPoint, or this cast throws
            // ClassCastException.
            TutorialEntryPoint entryPoint =  (TutorialEntryPoint) baseActivity.generatedComponent();

            // This cast throws ClassCastException unless the activity is a
            // MyNumberPointTutorialActivity.
            MyNumberPointTutorialActivity tutorialActivity = (MyNumberPointTutorialActivity) baseActivity;

            entryPoint.injectTutorial();
        }
    }
}
