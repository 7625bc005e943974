/*
 * Handles two LiveData values of TransferSelectActivity, picked by the type passed to the
 * constructor. Type 0 gets a pair of wallets, hides the progress bar and, when a deep link is
 * pending, may prepare a transfer. Any other type gets a chosen Transfer and hands it to
 * TransferActivity.
 */
package qr.transfer;

import android.content.Intent;
import android.view.View;

import app.databinding.ProgressToolbarBinding;

import app.model.Transfer;
import app.model.Wallet;

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;

/**
 * Observes TransferSelectActivity's LiveData: the wallet pair (type 0) or the chosen transfer (other types).
 */
public final class TransferSelectObserver implements androidx.lifecycle.Observer {
  public final int type;
  public final TransferSelectActivity activity;

  public TransferSelectObserver(final TransferSelectActivity activity, final int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onChanged(final Object o) {
    switch (this.type) {
      case 0: {
        final TransferSelectActivity activity = this.activity;
        final kotlin.Pair pair = (kotlin.Pair)o;
        // static read; the value is unused
        final int default_FLAGS = TransferSelectActivity.DEFAULT_FLAGS;
        sg.i_2.e("this$0", activity);
        if (pair != null) {
          final ProgressToolbarBinding binding = activity.binding;
          if (binding == null) {
            sg.i_2.k("binding");
            throw null;
          }
          final View progressBar = binding.progressBar;
          sg.i_2.d("binding.progressBar", progressBar);
          // The progress bar is hidden (8, GONE) for every non-null pair, whether or not a deep
          // link is pending.
          progressBar.setVisibility(8);
          if (activity.isDeepLinkActive) {
            // prepareTransfer runs only when canTransfer accepts the first and second wallets; the
            // callback passed in is built with this activity.
            if (TransferSelectActivity.canTransfer((Wallet)pair.getFirst(), (Wallet)pair.getSecond(), new CanTransferCallback(activity))) {
              activity.getViewModel().prepareTransfer((Wallet)pair.getFirst(), (Wallet)pair.getSecond());
            }
            // Cleared whether or not the transfer was allowed, so a later pair value does not
            // repeat the deep-link step.
            activity.isDeepLinkActive = false;
          }
        }
        return;
      }
      default: {
        final TransferSelectActivity activity = this.activity;
        final Transfer transfer = (Transfer)o;
        // static read; the value is unused
        final int default_FLAGS = TransferSelectActivity.DEFAULT_FLAGS;
        sg.i_2.e("this$0", activity);
        if (transfer != null) {
          final Intent intent = new Intent(activity, TransferActivity.class);
          // The Transfer travels as the EXTRA_TRANSFER_TAG extra; finish() then closes this
          // activity, so going back from TransferActivity does not return here.
          intent.putExtra("EXTRA_TRANSFER_TAG", transfer);
          activity.startActivity(intent);
          activity.finish();
        }
        return;
      }
    }
  }
}
