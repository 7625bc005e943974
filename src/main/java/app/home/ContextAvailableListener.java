/*
 * Performs member injection the first time the activity's context becomes available;
 * HiltBaseActivity's constructor registers this listener.
 */
package app.home;

import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity;

public final class ContextAvailableListener implements contextaware.ContextAvailableListener {

  public ContextAvailableListener(HiltBaseActivity activity) {
    this.activity = activity;
  }
  public final HiltBaseActivity activity;

  @Override
  public final void onContextAvailable() {
    HiltBaseActivity hiltBaseActivity = activity;
    // The injected flag turns later context-available callbacks into no-ops, so the component
    // injects at most once per activity instance.
    if (hiltBaseActivity.injected) { return; }
    hiltBaseActivity.injected = true;
    Injector injector = (Injector) hiltBaseActivity.generatedComponent();
    // fails fast if this is not a BalanceDetailActivity
    BalanceDetailActivity balanceDetailActivity = (BalanceDetailActivity) hiltBaseActivity;
    injector.injectBalanceDetailActivity();
  }
}
