/*
 * Reacts to two LiveData streams of TransferConfirmFragment, chosen by the type given at
 * construction. Type 0 receives a Transfer and fills the confirmation screen through the
 * fragment's NotificationBinding. Any other type receives an ApiErrorHandler and replaces the
 * loading dialog with an error dialog on the fragment's TransferActivity. Both branches ignore
 * null values, and each binding or activity read is null-checked before use.
 */
package qr.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.databinding.NotificationBinding;
import app.format.AmountFormatter;

import app.dialog.ErrorDialog;

import app.handlers.ClickRouter;

import app.listeners.LoadingDialog;

import app.model.ApiErrorHandler;
import app.model.Transfer;

import app.observers.ClickDispatcher;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;

/**
 * Observes TransferConfirmFragment's LiveData: the transfer to show (type 0) or an API error (other types).
 */
public final class TransferInputFragmentObserver implements androidx.lifecycle.Observer {
  /**
   * 0 selects the Transfer branch; every other value, such as 1, selects the error branch.
   */
  public final int type;
  public final TransferConfirmFragment fragment;

  public TransferInputFragmentObserver(final TransferConfirmFragment fragment, final int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object o) {
    switch (this.type) {
      case 0: {
        final TransferConfirmFragment fragment = this.fragment;
        // A value that is not a Transfer makes this cast throw ClassCastException.
        final Transfer transfer = (Transfer)o;
        // static read; the value is unused
        final int initial_STATE = TransferConfirmFragment.INITIAL_STATE;
        sg.i_2.e("this$0", fragment);
        if (transfer != null) {
          final NotificationBinding binding = fragment.binding;
          if (binding == null) {
            // If binding is null, the branch ends in throw null, so no line below runs with a null
            // binding; the same pattern guards every later binding and activity read.
            sg.i_2.k("binding");
            throw null;
          }
          final TextView messageText = binding.targetName;
          final String nickName = transfer.getNickName();
          // The nickname wins when it is not null, even if it is empty; only a null nickname falls
          // back to the destination wallet number.
          String toWalletNo = nickName;
          if (nickName == null) {
            toWalletNo = transfer.getToWalletNo();
          }
          messageText.setText(toWalletNo);
          final NotificationBinding binding2 = fragment.binding;
          if (binding2 == null) {
            sg.i_2.k("binding");
            throw null;
          }
          final FlashAnimationTextView flashText = binding2.totalAmount;
          flashText.startFlashing();
          flashText.setText(AmountFormatter.format(transfer.getInputAmount()));
          final String message = transfer.getMessage();
          // A null or empty message leaves messageCardView as it was; this observer only ever
          // makes it visible (0) and never hides it.
          if (message != null && message.length() > 0) {
            final NotificationBinding binding3 = fragment.binding;
            if (binding3 == null) {
              sg.i_2.k("binding");
              throw null;
            }
            binding3.message.setText(message);
            final NotificationBinding binding4 = fragment.binding;
            if (binding4 == null) {
              sg.i_2.k("binding");
              throw null;
            }
            final View cardView = binding4.messageCardView;
            sg.i_2.d("binding.messageCardView", cardView);
            cardView.setVisibility(0);
          }
          // Billing requests get no way back to input: backToInput becomes GONE (8) and is given
          // no listener here.
          if (transfer.isBillingRequest()) {
            final NotificationBinding binding3 = fragment.binding;
            if (binding3 == null) {
              sg.i_2.k("binding");
              throw null;
            }
            final View closeButton = binding3.backToInput;
            sg.i_2.d("binding.backToInput", closeButton);
            closeButton.setVisibility(8);
          }
          else {
            final NotificationBinding binding3 = fragment.binding;
            if (binding3 == null) {
              sg.i_2.k("binding");
              throw null;
            }
            // Otherwise backToInput is highlighted and routed through ClickRouter with code 21 and
            // this fragment.
            final Button closeButton2 = binding3.backToInput;
            sg.i_2.d("binding.backToInput", closeButton2);
            AmountFormatter.highlight(closeButton2);
            final NotificationBinding binding4 = fragment.binding;
            if (binding4 == null) {
              sg.i_2.k("binding");
              throw null;
            }
            binding4.backToInput.setOnClickListener(new ClickRouter(21, fragment));
          }
          final NotificationBinding binding3 = fragment.binding;
          if (binding3 == null) {
            sg.i_2.k("binding");
            throw null;
          }
          // The confirm button is wired for every non-null Transfer, billing or not, through
          // ClickDispatcher with code 10.
          binding3.confirmButton.setOnClickListener(new ClickDispatcher(10, fragment));
        }
        return;
      }
      default: {
        final TransferConfirmFragment fragment = this.fragment;
        // Error branch: the value must be an ApiErrorHandler, or the cast throws.
        final ApiErrorHandler error = (ApiErrorHandler)o;
        // static read; the value is unused
        final int initial_STATE = TransferConfirmFragment.INITIAL_STATE;
        sg.i_2.e("this$0", fragment);
        if (error != null) {
          final TransferActivity activity = fragment.activity;
          if (activity == null) {
            sg.i_2.k("activity");
            throw null;
          }
          ((LoadingDialog)activity.presenterHolder.getValue()).dismiss();
          // The loading dialog held by the activity has just been dismissed, and only then is the
          // error dialog built on that same activity.
          final TransferActivity activity2 = fragment.activity;
          if (activity2 == null) {
            sg.i_2.k("activity");
            throw null;
          }
          final ErrorDialog.ErrorDialogBuilder errorDialog = new ErrorDialog.ErrorDialogBuilder(activity2);
          errorDialog.setErrorMessage(error);
          // The dialog gets the TRANSFER type, so it offers the transfer history.
          errorDialog.showDuplicatePaymentWarning(TransactionType.TRANSFER);
        }
        return;
      }
    }
  }
}
