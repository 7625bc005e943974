/*
 * Runs when the owning InjectableActivity gets its context: on the first run only, it sets the
 * activity's injected flag and calls injectActivity4 on the result of generatedComponent(), cast
 * to PhoneAuthActivityInjector.
 */
package phoneauth;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthActivity;

public final class ActivityContextListener implements ContextAvailableListener {
  public final InjectableActivity activity;

  public ActivityContextListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    InjectableActivity activity = this.activity;
    // The flag is set before the call, so later context callbacks skip injection.
    if (!activity.injected) {
      activity.injected = true;
      PhoneAuthActivityInjector injector = (PhoneAuthActivityInjector) activity.generatedComponent();
      // the cast only checks that this base belongs to PhoneAuthActivity
      PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) activity;
      injector.injectActivity4();
    }
  }
}
