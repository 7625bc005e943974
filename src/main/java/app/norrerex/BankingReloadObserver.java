/*
 * Observes one of two kinds of data for BankingReloadFragment2, chosen by kind. Kind 0 receives
 * SaruboboBankingAccountInfo and, when that info is complete, relabels the cancel button and shows
 * and wires the login link. Any other kind receives a list, dismisses what getCoinFactory returns
 * and passes the list to BankingReloadActivity's confirm screen.
 */
package app.norrerex;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import app.databinding.EditButtonsBinding;
import app.util.Logger2;
import app.model.SaruboboBankingAccountInfo;
import app.format.AmountFormatter;

import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;

import sg.Intrinsics;

public final class BankingReloadObserver implements Observer {
   /**
    * Selects the branch in onChanged: 0 expects SaruboboBankingAccountInfo and any other value
    * expects a List. This lets one class back two separate observers.
    */
   public final int kind;
   public final BankingReloadFragment2 owner;

   public BankingReloadObserver(BankingReloadFragment2 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object data) {
      switch (this.kind){
         case 0:
            BankingReloadFragment2 fragment = this.owner;
            SaruboboBankingAccountInfo info = (SaruboboBankingAccountInfo)data;
            int DEFAULT_OFFSET = BankingReloadFragment2.DEFAULT_OFFSET;
            Intrinsics.e("this$0", fragment);
            // A null value does nothing, and an incomplete value only logs a message, so the login
            // link keeps whatever state it already had.
            if (info != null) {
               if (info.isComplete()) {
                  Logger2.log("前回入力したインバン情報を持っています");
                  EditButtonsBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.k("binding");
                     throw null;
                  }

                  binding.cancelButton.setText((CharSequence)fragment.getString(R.string.banking_reload_input_confirm_btn));
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.k("binding");
                     throw null;
                  }

                  View loginLinkView = binding.inputLoginLink;
                  Intrinsics.d("binding.inputLoginLink", loginLinkView);
                  // 0 is View.VISIBLE, so the login link appears only after complete account info
                  // arrives.
                  loginLinkView.setVisibility(0);
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.k("binding");
                     throw null;
                  }

                  Button loginLink = binding.inputLoginLink;
                  Intrinsics.d("binding.inputLoginLink", loginLink);
                  AmountFormatter.highlight(loginLink);
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.k("binding");
                     throw null;
                  }

                  // A click on the link goes to a ReloadClickListener built with this fragment and
                  // 1.
                  binding.inputLoginLink.setOnClickListener(new ReloadClickListener(fragment, 1));
               } else {
                  Logger2.log("前回入力したインバン情報はありません");
               }
            }
            return;
         default:
            BankingReloadFragment2 owner = this.owner;
            List list = (List)data;
            int DEFAULT_OFFSET2 = BankingReloadFragment2.DEFAULT_OFFSET;
            Intrinsics.e("this$0", owner);
            // The dismiss runs even when the list is null. Only a non-null list leads to the
            // confirm screen, wrapped in BalanceWithConfirm.
            owner.getCoinFactory().dismiss();
            if (list != null) {
               BankingReloadActivity activity = owner.activity;
               // The fragment's activity must be set before the list arrives, because a null
               // activity never reaches showConfirmFragment.
               if (activity != null) {
                  activity.showConfirmFragment(new BankingReloadActivity.BalanceWithConfirm(list));
               } else {
                  Intrinsics.k("activity");
                  throw null;
               }
            }
      }
   }
}
