package qr.transfer;

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import contextaware.ContextAvailableListener;

/**
 * Listener registered by {@link TransferSelectActivityBase}; injects the activity the first time it runs.
 */
public final class TransferSelectActivityInjectionListener implements ContextAvailableListener {
  public final TransferSelectActivityBase activity;

  public TransferSelectActivityInjectionListener(final TransferSelectActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    // The flag is set before injecting so repeated runs of the listener are no-ops.
    if (!this.activity.injected) {
      this.activity.injected = true;
      final TransferSelectActivityInjector injector = (TransferSelectActivityInjector) this.activity.generatedComponent();
      // fails unless this base belongs to a TransferSelectActivity
      final TransferSelectActivity selectActivity = (TransferSelectActivity) this.activity;
      // Runs only after both casts succeed, so a mismatched class fails before injection.
      injector.injectSelectActivity();
    }
  }
}
