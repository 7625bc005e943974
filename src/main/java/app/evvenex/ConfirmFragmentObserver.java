/*
 * Observer for MinaBankingReloadConfirmFragment: kind 0 binds the received MinaBankingAccountInfo
 * into the layout, and any other kind handles a Boolean request result. The result branch
 * dismisses the loading dialog first; true then shows the request-complete message in a close
 * dialog, while false ends with just the dismissal.
 */
package app.evvenex;

import androidx.lifecycle.Observer;

import checks.NullChecks;

import app.dialog.ErrorDialog;

import app.listeners.LoadingDialog;

import app.model.MinaBankingAccountInfo;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;

public final class ConfirmFragmentObserver implements Observer {
    public final int kind;
    public final MinaBankingReloadConfirmFragment fragment;

    public ConfirmFragmentObserver(MinaBankingReloadConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadConfirmFragment minaBankingReloadConfirmFragment = this.fragment;
                MinaBankingAccountInfo bankingAccountInfo = (MinaBankingAccountInfo) obj;
                int classId = MinaBankingReloadConfirmFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadConfirmFragment);
                // The value is passed on without a null check, so a null account info reaches the
                // binding as is.
                minaBankingReloadConfirmFragment.getBinding().setAccountInfo(bankingAccountInfo);
                break;
            default:
                MinaBankingReloadConfirmFragment minaBankingReloadConfirmFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int classId2 = MinaBankingReloadConfirmFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadConfirmFragment2);
                ((LoadingDialog) minaBankingReloadConfirmFragment2.loadingDialog.getValue()).dismiss();
                // The dismissal above runs before this check, so the loading dialog closes even
                // when the value is null.
                NullChecks.checkValueNotNull("it", bool);
                // Only a true result produces a dialog.
                if (bool.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(minaBankingReloadConfirmFragment2.requireActivity());
                    errorDialogBuilder.setFormattedMessage(R.string.mina_banking_reload_request_complete);
                    errorDialogBuilder.showCloseDialog();
                    break;
                }
                break;
        }
    }
}
