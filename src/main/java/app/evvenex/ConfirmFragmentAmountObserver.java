/*
 * Observer for MinaBankingReloadConfirmFragment whose kind picks the payload. Kind 0 receives the
 * amount as a Long and writes it to amountText as the formatted number followed by the yen string.
 * Any other kind receives an ApiErrorHandler, dismisses the loading dialog, then shows the error
 * in a close dialog with a help button wired to MaintenanceHelpAction.
 */
package app.evvenex;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.format.AmountFormatter;

import checks.NullChecks;

import app.dialog.ErrorDialog;

import app.listeners.LoadingDialog;

import app.model.ApiErrorHandler;

import java.util.Arrays;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;

public final class ConfirmFragmentAmountObserver implements Observer {
    public final int kind;
    public final MinaBankingReloadConfirmFragment fragment;

    public ConfirmFragmentAmountObserver(MinaBankingReloadConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadConfirmFragment minaBankingReloadConfirmFragment = this.fragment;
                Long amountValue = (Long) obj;
                int classId = MinaBankingReloadConfirmFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadConfirmFragment);
                TextView textView = minaBankingReloadConfirmFragment.getBinding().amountText;
                Object[] formatArgs = new Object[2];
                // A null amount is not accepted; the check runs before formatting.
                NullChecks.checkValueNotNull("it", amountValue);
                formatArgs[0] = AmountFormatter.formatAmount(amountValue);
                formatArgs[1] = minaBankingReloadConfirmFragment.getString(R.string.yen);
                // %s%s joins the two strings with no separator: if formatAmount gave "5,000" and
                // the yen string were "Y", the text would be "5,000Y". Arrays.copyOf over the full
                // two-element array just copies it.
                String str = String.format("%s%s", Arrays.copyOf(formatArgs, 2));
                NullChecks.checkValueNotNull("format(format, *args)", str);
                textView.setText(str);
                break;
            default:
                MinaBankingReloadConfirmFragment minaBankingReloadConfirmFragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int classId2 = MinaBankingReloadConfirmFragment.CLASS_ID;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadConfirmFragment2);
                ((LoadingDialog) minaBankingReloadConfirmFragment2.loadingDialog.getValue()).dismiss();
                // The loading dialog is dismissed before the error dialog is built, so both are
                // not shown at once.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(minaBankingReloadConfirmFragment2.requireActivity());
                NullChecks.checkValueNotNull("it", apiErrorHandler);
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                // The neutral button carries the dialog_help label and runs MaintenanceHelpAction
                // for this fragment.
                errorDialogBuilder.setNeutralButton(R.string.dialog_help, new MaintenanceHelpAction(minaBankingReloadConfirmFragment2));
                errorDialogBuilder.showCloseDialog();
                break;
        }
    }
}
