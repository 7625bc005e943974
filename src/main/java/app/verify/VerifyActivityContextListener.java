/*
 * Injects a VerifyActivityBase when it is notified that the context is available, using the
 * activity's injected flag so that only the first notification does any work.
 */
package app.verify;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;

public final class VerifyActivityContextListener implements ContextAvailableListener {
  public final VerifyActivityBase activity;

  public VerifyActivityContextListener(VerifyActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    VerifyActivityBase base = activity;
    if (!base.injected) {
      base.injected = true;
      // The cast requires the object from generatedComponent to implement VerifyActivityComponent;
      // otherwise a ClassCastException is thrown before the flag can help on a retry.
      VerifyActivityComponent component = (VerifyActivityComponent) base.generatedComponent();
      VerifyActivity verifyActivity = (VerifyActivity) base;
      component.injectVerifyActivity();
    }
  }
}
