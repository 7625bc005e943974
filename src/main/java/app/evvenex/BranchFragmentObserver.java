/*
 * Observer for MinaBankingReloadBranchFragment whose kind field picks which payload onChanged
 * expects. Kind 0 takes a Boolean: true launches a LoadMaintenanceTimeCoroutine on the view model,
 * false starts VerifyActivity with TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING and finishes
 * the host activity. Any other kind takes an ApiErrorHandler and shows its message in a close
 * dialog.
 */
package app.evvenex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import checks.NullChecks;

import coroutines.CoroutineLauncher;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;


import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadBranchFragment;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;

public final class BranchFragmentObserver implements Observer {
    public final int kind;
    public final MinaBankingReloadBranchFragment fragment;

    /**
     * kind is fixed at construction: 0 selects the Boolean branch, every other value the error
     * branch.
     */
    public BranchFragmentObserver(MinaBankingReloadBranchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadBranchFragment minaBankingReloadBranchFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int classId = MinaBankingReloadBranchFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadBranchFragment);
                // The Boolean must be non-null; unboxing a null below would throw
                // NullPointerException.
                NullChecks.checkValueNotNull("it", bool);
                if (bool.booleanValue()) {
                    MinaBankingReloadViewModel viewModel = minaBankingReloadBranchFragment.getViewModel();
                    // The coroutine is built over the same view model it is launched on.
                    CoroutineLauncher.launch(viewModel, null, new LoadMaintenanceTimeCoroutine(viewModel, null), 3);
                    return;
                } else {
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // and the cast requires the host to be a MinaBankingReloadActivity.
                    MinaBankingReloadActivity minaBankingReloadActivity = (MinaBankingReloadActivity) minaBankingReloadBranchFragment.requireActivity();
                    VerifyActivity.VerifyNavigator.INSTANCE.start(minaBankingReloadActivity, TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING);
                    // The reload activity is finished only after VerifyActivity has been started
                    // from it.
                    minaBankingReloadActivity.finish();
                    return;
                }
            default:
                Fragment minaBankingReloadBranchFragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int classId2 = MinaBankingReloadBranchFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadBranchFragment2);
                // The dialog is built on the host activity, so this branch also needs the fragment
                // attached.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(minaBankingReloadBranchFragment2.requireActivity());
                NullChecks.checkValueNotNull("it", apiErrorHandler);
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.showCloseDialog();
                return;
        }
    }
}
