/*
 * Waits for the activity's context to become available and then asks the generated component to
 * inject MainActivity's fields.
 */
package app.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.MainActivity;

public final class MainActivityInjectCallback implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public MainActivityInjectCallback(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    // Injects MainActivity only on the first call.
    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (!hiltBaseActivity.injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing; the
            // cast to MainActivity fails for any other HiltBaseActivity subclass.
            hiltBaseActivity.injected = true;
            ((MainActivityGeneratedInjector) hiltBaseActivity.generatedComponent()).injectMainActivity((MainActivity) hiltBaseActivity);
        }
    }
}
