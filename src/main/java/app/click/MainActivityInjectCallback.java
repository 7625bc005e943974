package app.click;

import jp.elrirel.wallet.presentation.view.MainActivity;

/**
 * Registered from the HiltBaseActivity constructor and run later by that callback hook.
 */
public final class MainActivityInjectCallback implements a.b_2 {
    public final HiltBaseActivity activity;

    public MainActivityInjectCallback(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    // Injects MainActivity only on the first call.
    @Override // a.b_2
    public final void a() {
        // The flag is checked and set before injecting, so a repeated callback never injects the
        // same activity twice.
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((MainActivityGeneratedInjector) hiltBaseActivity.c()).injectMainActivity((MainActivity) hiltBaseActivity);
        }
    }
}
