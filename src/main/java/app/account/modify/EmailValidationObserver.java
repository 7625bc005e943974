/*
 * Turns a validation result into on-screen feedback and handles the outcome of an e-mail update.
 * apply maps the result to an error message or a cleared error and returns whether the input
 * passed. onChanged closes the activity's loading presenter and, on success, shows a message whose
 * positive action is EmailModifyNavigationAction.
 */
package app.account.modify;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.platform.EmailValidationResult;
import app.function.UnaryFunction;
import extensions.KeyboardExtensionsKt;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity;

/**
 * Shows or clears the e-mail validation error and reports the result of the e-mail update.
 */
public final class EmailValidationObserver
    implements Observer, UnaryFunction {
  public final ModifyEmailFragment fragment;

  public EmailValidationObserver(ModifyEmailFragment fragment) {
    this.fragment = fragment;
  }

  /** Returns whether the input is valid. */
  @Override
  public Object apply(Object it) {
    EmailValidationResult result = (EmailValidationResult) it;
    int ordinal = result.ordinal();
    boolean valid = true;
    // The branch is chosen by ordinal: 1 shows the not-input message, 2 shows the format message,
    // and any other value clears the error, hides the keyboard and counts as valid.
    if (ordinal != 1) {
      if (ordinal != 2) {
        fragment.binding.inputLayoutEmail.setError(null);
        ExAppCompatEditText editEmail = fragment.binding.editEmail;
        KeyboardExtensionsKt.hideKeyboard(editEmail);
      } else {
        fragment.showError(R.string.error_user_account_setting_format);
        valid = false;
      }
    } else {
      fragment.showError(R.string.error_user_account_setting_not_input);
      valid = false;
    }
    return valid;
  }

  @Override
  public void onChanged(Object it) {
    Boolean updated = (Boolean) it;
    ((LoadingDialog) ((UserAccountModifyActivity) fragment.parentActivity.getValue()).getPresenter()).dismiss();
    // The presenter is dismissed before this check, so it closes whether or not the update
    // succeeded; a false result shows nothing further.
    if (updated) {
      ErrorDialog.Builder builder = new ErrorDialog.Builder(fragment.requireContext());
      builder.setMessage(R.string.modify_mail_ok_message);
      builder.positiveAction = new EmailModifyNavigationAction(fragment);
      builder.show();
    }
  }
}
