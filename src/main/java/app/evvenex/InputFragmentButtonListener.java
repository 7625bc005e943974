/*
 * Click listener for MinaBankingReloadInputFragment whose kind picks the button's action. Kind 0
 * passes 1000 to the view model's addAmount. Any other kind shows the loading dialog and, when an
 * amount is set, launches ConfirmBankChargeCoroutine with a ReloadAmount built from the selected
 * id and that amount.
 */
package app.evvenex;

import android.view.View;

import checks.NullChecks;

import coroutines.CoroutineLauncher;

import app.listeners.LoadingDialog;

import app.model.ReloadAmount;


import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel;

public final class InputFragmentButtonListener implements View.OnClickListener {
    public final int kind;
    public final MinaBankingReloadInputFragment fragment;

    public InputFragmentButtonListener(MinaBankingReloadInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment = this.fragment;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment);
                minaBankingReloadInputFragment.getViewModel().addAmount(1000L);
                return;
            default:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment2 = this.fragment;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment2);
                ((LoadingDialog) minaBankingReloadInputFragment2.loadingDialog.getValue()).show();
                MinaBankingReloadViewModel viewModel = minaBankingReloadInputFragment2.getViewModel();
                // The amount is read at click time; a null value means no ReloadAmount is built
                // and nothing is launched.
                Long amountValue = (Long) viewModel.getAmount().getValue();
                if (amountValue != null) {
                    // The selected id and the unboxed amount are paired here; for an amount of
                    // 3000 the request carries 3000.
                    ReloadAmount reloadAmount = new ReloadAmount(viewModel.getSelectedId(), amountValue.longValue());
                    CoroutineLauncher.launch(viewModel, null, new ConfirmBankChargeCoroutine(viewModel, reloadAmount, null), 3);
                    return;
                }
                return;
        }
    }
}
