/*
 * Lifecycle observer bound to a PhoneCallFragment. On each value it dismisses the fragment's
 * loading dialog. Then it either shows the received phone number and enables buttons, or opens an
 * ErrorDialog for the received error. The branch is chosen by the kind fixed at construction.
 */
package phoneauth;

import android.view.View;

import androidx.lifecycle.Observer;

import app.listeners.ClickDispatcher;

import app.databinding.SummaryBinding;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment;

import checks.NullChecks;

import app.model.ApiErrorHandler;

import app.dialog.ErrorDialog;

public final class PhoneCallObserver implements Observer {
  public final int kind;
  public final PhoneCallFragment fragment;

  public PhoneCallObserver(PhoneCallFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // kind 0 receives the phone number to call, any other kind an error to show
    switch (kind) {
      case 0:
        {
          PhoneCallFragment fragment = this.fragment;
          String phoneNumber = (String) value;
          int marker = PhoneCallFragment.initMarker;
          NullChecks.checkParameter("this$0", fragment);
          fragment.getLoadingDialog().dismiss();
          // A null number leaves the call and confirm buttons as they were; only the dialog is
          // dismissed.
          if (phoneNumber != null) {
            // The call button is offered only when the nav args report the same phone or the
            // transaction type is PHONE_AUTH_FROM_LOGIN; otherwise just the number text and
            // confirm button change.
            if (fragment.getNavArgs().isSamePhone()
                || fragment.getSharedViewModel().getTransactionType() == TransactionType.PHONE_AUTH_FROM_LOGIN) {
              SummaryBinding binding = fragment.binding;
              // throw null after throwUninitialized means this branch never goes on to use a null
              // binding.
              if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
              }
              View callButton = binding.callButton;
              callButton.setOnClickListener(new ClickDispatcher(5, fragment, phoneNumber));
              // 0 is View.VISIBLE.
              callButton.setVisibility(0);
              callButton.setEnabled(true);
            }
            // Runs for every non-null number, whichever way the call-button check went.
            SummaryBinding binding = fragment.binding;
            if (binding == null) {
              NullChecks.throwUninitialized("binding");
              throw null;
            }
            binding.phoneNumberText.setText(phoneNumber);
            SummaryBinding binding2 = fragment.binding;
            if (binding2 == null) {
              NullChecks.throwUninitialized("binding");
              throw null;
            }
            binding2.confirmButton.setEnabled(true);
          }
          return;
        }
      default:
        {
          PhoneCallFragment fragment = this.fragment;
          ApiErrorHandler error = (ApiErrorHandler) value;
          int marker = PhoneCallFragment.initMarker;
          NullChecks.checkParameter("this$0", fragment);
          fragment.getLoadingDialog().dismiss();
          // requireContext throws if the fragment is no longer attached when the error arrives.
          ErrorDialog.ErrorDialogBuilder dialog = new ErrorDialog.ErrorDialogBuilder(fragment.requireContext());
          NullChecks.checkExpression("it", error);
          dialog.setError(error);
          dialog.show();
          return;
        }
    }
  }
}
