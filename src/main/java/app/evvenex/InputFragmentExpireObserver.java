/*
 * Observer for MinaBankingReloadInputFragment whose kind picks the payload. Kind 0 receives an
 * expiry ZonedDateTime, or null, renders it into expireAuthDateText through the expire-date format
 * string and makes the expiry group visible. Any other kind receives an ApiErrorHandler, dismisses
 * the loading dialog and shows the error through show().
 */
package app.evvenex;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import checks.NullChecks;

import app.dialog.ErrorDialog;

import app.listeners.LoadingDialog;

import app.model.ApiErrorHandler;

import org.threeten.bp.ZonedDateTime;


import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;

public final class InputFragmentExpireObserver implements Observer {
    public final int kind;
    public final MinaBankingReloadInputFragment fragment;

    public InputFragmentExpireObserver(MinaBankingReloadInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment = this.fragment;
                ZonedDateTime dateTime = (ZonedDateTime) obj;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment);
                // Null is an expected value here: the format string then gets the placeholder
                // "----/--/--" instead of a date formatted with DATE_FORMATTER.
                String expireText = dateTime == null ? minaBankingReloadInputFragment.getString(R.string.mina_banking_reload_auth_expire_date_format, "----/--/--") : minaBankingReloadInputFragment.getString(R.string.mina_banking_reload_auth_expire_date_format, dateTime.format(MinaBankingReloadInputFragment.DATE_FORMATTER));
                NullChecks.checkValueNotNull("if (expireDate == null) \u2026dateFormatter))\n        }", expireText);
                minaBankingReloadInputFragment.getBinding().expireAuthDateText.setText(expireText);
                Group group = minaBankingReloadInputFragment.getBinding().expireAuthDateGroup;
                NullChecks.checkValueNotNull("binding.expireAuthDateGroup", group);
                // 0 is View.VISIBLE, so the group is shown on every change, a null date included.
                group.setVisibility(0);
                break;
            default:
                MinaBankingReloadInputFragment minaBankingReloadInputFragment2 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                NullChecks.checkParameterNotNull("this$0", minaBankingReloadInputFragment2);
                ((LoadingDialog) minaBankingReloadInputFragment2.loadingDialog.getValue()).dismiss();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(minaBankingReloadInputFragment2.requireActivity());
                NullChecks.checkValueNotNull("it", apiErrorHandler);
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                // Uses show(), where the other error branches call showCloseDialog().
                errorDialogBuilder.show();
                break;
        }
    }
}
