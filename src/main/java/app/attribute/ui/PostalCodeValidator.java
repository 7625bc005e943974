package app.attribute.ui;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;

import app.listeners.LoadingDialog;

import app.model.ApiErrorHandler;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;

/**
 * Serves both as the postal code predicate and as the API error observer.
 */
public final class PostalCodeValidator implements Observer, bd.i_2 {

    public final UserAttributeRegisterActivity host;

    public PostalCodeValidator(UserAttributeRegisterActivity host) {
        this.host = host;
    }

    // Accepts a non-blank postal code of exactly the maximum length
    @Override
    public final Object apply(Object o) {
        com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event = (com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) o;
        CharSequence text = event.text();
        // Blank text fails first; otherwise the length must equal the integer resource exactly, so
        // a shorter or longer code fails. For example, with a resource value of 7, a 6-character
        // code is rejected.
        return !kotlin.text.StringsKt.isBlank(text) && event.text().length()
                == host.getResources().getInteger(R.integer.postal_code_max_length);
    }

    // Hides the loading dialog and shows the error
    @Override
    public final void onChanged(Object o) {
        // The cast assumes only API errors arrive here.
        ApiErrorHandler error = (ApiErrorHandler) o;
        host.getHelper().dismiss();
        ErrorDialog.Builder builder = new ErrorDialog.Builder(host);
        builder.setErrorMessage(error);
        builder.show();
    }
}
