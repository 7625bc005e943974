/*
 * The registration screen uses this class in two ways: apply reports whether the host's
 * selectedYear and selectedMonth both differ from -1, and onChanged dismisses the loading dialog,
 * then sets RESULT_OK and finishes the host.
 */
package app.attribute.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.listeners.LoadingDialog;

import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;

public final class RegistrationResultObserver implements Observer, bd.i_2 {

    public final UserAttributeRegisterActivity host;

    public RegistrationResultObserver(UserAttributeRegisterActivity host) {
        this.host = host;
    }

    // True once both selections have been made
    @Override
    public final Object apply(Object event) {
        return host.selectedYear != -1 && host.selectedMonth != -1;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean success = (Boolean) o;
        ((LoadingDialog) host.getHelper()).dismiss();
        // A null result only dismisses the dialog; even false finishes with RESULT_OK.
        if (success != null) {
            host.setResult(Activity.RESULT_OK);
            host.finish();
        }
    }

}
