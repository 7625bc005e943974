/*
 * Observer for MinaBankingReloadInputFragment: kind 0 binds the received MinaBankingAccountInfo
 * into the layout, and any other kind handles a list result. A non-null list dismisses the loading
 * dialog and navigates from the input screen to the confirm screen.
 */
package app.evvenex;

import android.widget.Button;

import androidx.lifecycle.Observer;

import checks.NullChecks;

import app.common.KeyUtils;

import app.listeners.LoadingDialog;

import app.model.MinaBankingAccountInfo;

import androidx.navigation.Navigation;


import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;

public final class InputFragmentListObserver implements Observer {
    public final int kind;
    public final MinaBankingReloadInputFragment fragment;

    public InputFragmentListObserver(MinaBankingReloadInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment = this.fragment;
                MinaBankingAccountInfo bankingAccountInfo = (MinaBankingAccountInfo) obj;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment);
                // No null check: a null account info is handed to the binding unchanged.
                minaBankingReloadInputFragment.getBinding().setAccountInfo(bankingAccountInfo);
                return;
            default:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment2 = this.fragment;
                List list = (List) obj;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment2);
                // A null list does nothing, so neither the loading dialog nor the screen changes.
                if (list != null) {
                    ((LoadingDialog) minaBankingReloadInputFragment2.loadingDialog.getValue()).dismiss();
                    Button button = minaBankingReloadInputFragment2.getBinding().inputNextBtn;
                    NullChecks.checkValueNotNull("binding.inputNextBtn", button);
                    // findNavController searches up from the next button's view and throws
                    // IllegalStateException if no controller is found; action_input_to_confirm
                    // must be valid from the current destination.
                    KeyUtils.navigateWithEmptyArgs(Navigation.findNavController(button), R.id.action_input_to_confirm);
                    return;
                }
                return;
        }
    }
}
