/*
 * Injects a VerifyCompleteActivityBase the first time it is notified that the context is
 * available. The activity's injected flag makes later notifications do nothing.
 */
package app.verify;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.verify.VerifyCompleteActivity;

public final class VerifyCompleteContextListener implements ContextAvailableListener {
  public final VerifyCompleteActivityBase activity;

  public VerifyCompleteContextListener(VerifyCompleteActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    VerifyCompleteActivityBase base = activity;
    if (!base.injected) {
      base.injected = true;
      // If the object from generatedComponent does not implement VerifyCompleteComponent, the cast
      // throws ClassCastException after the flag is already set, so a later notification will not
      // retry.
      VerifyCompleteComponent component = (VerifyCompleteComponent) base.generatedComponent();
      VerifyCompleteActivity completeActivity = (VerifyCompleteActivity) base;
      component.injectVerifyCompleteActivity();
    }
  }
}
