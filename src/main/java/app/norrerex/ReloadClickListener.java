/*
 * Handles the reload button on the amount-entry fragment. It hides the keyboard and, only if
 * validateInput passes, parses the entered amount and calls show on the coin factory. It then
 * stores the amount in the view model and launches a reload action on the view model through
 * CoroutineLauncher. With kind 0 the action depends on the saved account info: ReloadAuthAction
 * when it is present and complete, ReloadRequestAction otherwise. Any other kind launches
 * ReloadRequestAction whenever validation passes.
 */
package app.norrerex;

import android.view.View;

import app.databinding.EditButtonsBinding;

import app.model.SaruboboBankingAccountInfo;
import coroutines.CoroutineLauncher;
import app.model.ReloadAmount;

import app.format.AmountFormatter;
import sg.Intrinsics;

import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel;

public final class ReloadClickListener implements View.OnClickListener {
    public ReloadClickListener(BankingReloadFragment2 bankingReloadFragment2, int i) {
        this.kind = i;
        this.owner = bankingReloadFragment2;
    }

    /**
     * 0 branches on saved account info; any other value always sends the plain reload request once
     * input is valid.
     */
    public final int kind;

    public final BankingReloadFragment2 owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BankingReloadFragment2 bankingReloadFragment2 = this.owner;
                int i = BankingReloadFragment2.DEFAULT_OFFSET;
                Intrinsics.e("this$0", bankingReloadFragment2);
                bankingReloadFragment2.hideKeyboard();
                // When validation fails, the keyboard has already been hidden and the click ends
                // here without parsing or launching anything.
                if (bankingReloadFragment2.validateInput()) {
                    EditButtonsBinding editButtonsBinding = bankingReloadFragment2.binding;
                    if (editButtonsBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    // AmountFormatter.parseAmount turns the edit text into a long. String.valueOf
                    // yields "null" for a null Editable instead of throwing.
                    long amount = AmountFormatter.parseAmount(String.valueOf(editButtonsBinding.editText.getText()));
                    // show is called before the launch, and ReloadDialogObserver calls dismiss on
                    // the same coin factory when an error arrives.
                    bankingReloadFragment2.getCoinFactory().show();
                    SaruboboBankingAccountInfo bankingAccountInfo = (SaruboboBankingAccountInfo) bankingReloadFragment2.getViewModel().getReloadResult().getValue();
                    // Saved and complete account info takes the other reload request.
                    if (bankingAccountInfo == null || !bankingAccountInfo.isComplete()) {
                        // The amount is stored on the view model first, then paired with the
                        // current points balance in a ReloadAmount, so the action receives both.
                        BankingReloadViewModel viewModel = bankingReloadFragment2.getViewModel();
                        viewModel.setPointsAmount(amount);
                        ReloadAmount reloadAmount = new ReloadAmount(viewModel.getPointsBalance(), amount);
                        // null and 3 are passed through to CoroutineLauncher.launch as they are;
                        // the action gets the view model, the amount pair and null.
                        CoroutineLauncher.launch(viewModel, null, new ReloadRequestAction(viewModel, reloadAmount, null), 3);
                        return;
                    }
                    BankingReloadViewModel viewModel2 = bankingReloadFragment2.getViewModel();
                    viewModel2.setPointsAmount(amount);
                    ReloadAmount reloadAmount2 = new ReloadAmount(viewModel2.getPointsBalance(), amount);
                    // Complete saved info goes through ReloadAuthAction, with the same stored
                    // amount and balance pair as the other path.
                    CoroutineLauncher.launch(viewModel2, null, new ReloadAuthAction(viewModel2, reloadAmount2, null), 3);
                    return;
                }
                return;
            default:
                BankingReloadFragment2 bankingReloadFragment22 = this.owner;
                int i2 = BankingReloadFragment2.DEFAULT_OFFSET;
                Intrinsics.e("this$0", bankingReloadFragment22);
                bankingReloadFragment22.hideKeyboard();
                if (bankingReloadFragment22.validateInput()) {
                    EditButtonsBinding editButtonsBinding2 = bankingReloadFragment22.binding;
                    if (editButtonsBinding2 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    long amount2 = AmountFormatter.parseAmount(String.valueOf(editButtonsBinding2.editText.getText()));
                    bankingReloadFragment22.getCoinFactory().show();
                    BankingReloadViewModel viewModel3 = bankingReloadFragment22.getViewModel();
                    viewModel3.setPointsAmount(amount2);
                    ReloadAmount reloadAmount3 = new ReloadAmount(viewModel3.getPointsBalance(), amount2);
                    CoroutineLauncher.launch(viewModel3, null, new ReloadRequestAction(viewModel3, reloadAmount3, null), 3);
                    return;
                }
                return;
        }
    }
}
