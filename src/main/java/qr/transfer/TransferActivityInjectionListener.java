package qr.transfer;

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import contextaware.ContextAvailableListener;

/**
 * Listener registered by {@link InjectableTransferActivity}; injects the activity the first time it runs.
 */
public final class TransferActivityInjectionListener implements ContextAvailableListener {
  public final InjectableTransferActivity activity;

  public TransferActivityInjectionListener(final InjectableTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    // The flag is set before injecting so a second run of this listener never injects the same
    // activity twice.
    if (!this.activity.injected) {
      this.activity.injected = true;
      final TransferActivityInjector injector = (TransferActivityInjector) this.activity.generatedComponent();
      // fails unless this base belongs to a TransferActivity
      final TransferActivity transferActivity = (TransferActivity) this.activity;
      // Runs only after both casts succeed, so a wrong component or subclass throws before any
      // field is injected.
      injector.injectActivity();
    }
  }
}
