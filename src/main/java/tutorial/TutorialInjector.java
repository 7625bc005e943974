/*
 * Registered by TutorialBaseActivity's constructor. On the first callback it asks the owner for
 * its component and injects the owner as TutorialActivity.
 */
package tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;

/**
 * Injects the app tutorial screen exactly once, guarded by the injected flag.
 */
public final class TutorialInjector implements OnContextAvailableListener {
    public final TutorialBaseActivity owner;

    public TutorialInjector(TutorialBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting, so a later callback does not inject again; if
            // injection throws, it is not retried.
            owner.injected = true;
            ((TutorialEntryPoint) owner.generatedComponent()).injectTutorial((TutorialActivity) owner);
        }
    }
}
