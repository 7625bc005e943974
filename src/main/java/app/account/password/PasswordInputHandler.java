/*
 * Validates the password fields of the re-setting screen and reports server errors. The mode given
 * at construction picks what apply does: mode 1 checks that the confirmation matches the password,
 * and every other mode grades the password field into a PasswordCheckResult. onChanged ignores the
 * mode: it closes the activity's helper dialog and then shows an error dialog built from the
 * ApiErrorHandler. The grading branch, and the confirmation branch when its input is TRUE, read
 * the activity's binding. That binding must be set by then, or the branch ends in throw null.
 */
package app.account.password;

import androidx.lifecycle.Observer;

import app.databinding.SearchToolbarBinding;
import app.dialog.ErrorDialog.ErrorDialogBuilder;
import app.function.UnaryFunction;
import app.model.ApiErrorHandler;
import app.platform.PasswordCheckResult;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import app.util.Exceptions;

import java.util.regex.Pattern;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;

import sg.i_2;

public final class PasswordInputHandler implements Observer, UnaryFunction {

    public final ReSettingPasswordActivity activity;
    /**
     * 1 selects the confirmation check in apply; any other value selects the password grading.
     */
    public final int mode;

    public PasswordInputHandler(ReSettingPasswordActivity reSettingPasswordActivity, int mode) {
        this.mode = mode;
        this.activity = reSettingPasswordActivity;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        boolean result = true;
        switch (mode) {
            default:
                ReSettingPasswordActivity reSettingPasswordActivity = this.activity;
                // Apart from being passed to i_2.e, the event is never read; the text graded is
                // read again from inputFieldTwo.
                TextViewTextChangeEvent textChangeEvent = (TextViewTextChangeEvent) obj;
                int classInit = ReSettingPasswordActivity.INIT_FLAG;
                i_2.e("this$0", reSettingPasswordActivity);
                i_2.e("it", textChangeEvent);
                SearchToolbarBinding searchToolbarBinding = reSettingPasswordActivity.binding;
                if (searchToolbarBinding != null) {
                    String valueOf = String.valueOf(searchToolbarBinding.inputFieldTwo.getText());
                    // result starts true and is cleared for any non-empty text, so at the next
                    // check true means the field is empty.
                    if (valueOf.length() != 0) {
                        result = false;
                    }
                    if (result) {
                        return PasswordCheckResult.ERROR_NOT_INPUT;
                    }
                    // Lengths 8 to 18 inclusive pass: "abc1" (4 characters) and any 19-character
                    // text both give ERROR_LENGTH.
                    if (valueOf.length() < 8 || valueOf.length() > 18) {
                        return PasswordCheckResult.ERROR_LENGTH;
                    }

                    // Needs at least one ASCII digit and one ASCII letter, and allows only digits,
                    // letters and the listed ASCII symbols, so spaces and non-ASCII characters
                    // fail. For example "abc12345" gives OK and "abcdefgh" gives ERROR_FORMAT. The
                    // pattern is compiled again on every call.
                    Pattern booleanRegex = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z!\"#$%&'()*+,.\\\\/:;<=>?@\\[\\]^_`{|}~\\-]+$");
                    i_2.d("compile(pattern)", booleanRegex);
                    return !booleanRegex.matcher(valueOf).matches() ? PasswordCheckResult.ERROR_FORMAT : PasswordCheckResult.OK;

                } else {
                    i_2.k("binding");
                    throw null;
                }
            case 1:
                ReSettingPasswordActivity reSettingPasswordActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int classInit2 = ReSettingPasswordActivity.INIT_FLAG;
                i_2.e("this$0", reSettingPasswordActivity2);
                i_2.e("it", bool);
                Boolean bool2 = Boolean.TRUE;
                // A value other than TRUE yields false at once, without comparing the fields or
                // changing any error shown.
                if (!bool.equals(bool2)) {
                    result = false;
                } else {
                    SearchToolbarBinding searchToolbarBinding2 = reSettingPasswordActivity2.binding;
                    if (searchToolbarBinding2 == null) {
                        i_2.k("binding");
                        throw null;
                    } else if (i_2.a(String.valueOf(searchToolbarBinding2.inputFieldOne.getText()), String.valueOf(searchToolbarBinding2.inputFieldTwo.getText()))) {
                        SearchToolbarBinding searchToolbarBinding3 = reSettingPasswordActivity2.binding;
                        if (searchToolbarBinding3 != null) {
                            searchToolbarBinding3.inputLayoutOne.setError((CharSequence) null);
                            ExAppCompatEditText exAppCompatEditText = searchToolbarBinding3.inputFieldTwo;
                            i_2.d("binding.editPasswordConfirm", exAppCompatEditText);
                            Exceptions.markValid(exAppCompatEditText);
                        } else {
                            i_2.k("binding");
                            throw null;
                        }
                    } else {
                        reSettingPasswordActivity2.showConfirmError(jp.elrirel.toyamakankou.R.string.error_password_conf_diff);
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        ReSettingPasswordActivity reSettingPasswordActivity = this.activity;
        ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
        int classInit = ReSettingPasswordActivity.INIT_FLAG;
        i_2.e("this$0", reSettingPasswordActivity);
        reSettingPasswordActivity.getHelper().dismiss();
        ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder(reSettingPasswordActivity);
        i_2.d("it", apiErrorHandler);
        errorDialogBuilder.setErrorMessage(apiErrorHandler);
        errorDialogBuilder.showCloseDialog();
    }
}
