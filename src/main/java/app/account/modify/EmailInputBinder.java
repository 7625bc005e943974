/*
 * Checks the typed e-mail address and sets up the e-mail edit form once user data arrives. As an
 * observer, onChanged fills the field with the user's current address, disables the modify button
 * and chains text changes through apply here and then through EmailValidationObserver.apply, whose
 * boolean result goes to EmailButtonVisibilityListener. apply ignores its argument and reads the
 * field itself, so the fragment's binding must still exist when it runs.
 */
package app.account.modify;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.click.BaseActivity;
import app.core.EditTextFlows;
import app.listeners.ViewClickListener2;
import app.model.User;
import app.platform.Email;
import app.platform.EmailValidationResult;
import app.flow.TextChangeFlow;
import app.function.UnaryFunction;
import app.rx.FilteredObservable;
import java.util.regex.Pattern;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity;

/**
 * Validates the entered e-mail address and binds the loaded user data to the e-mail form.
 */
public final class EmailInputBinder
    implements Observer, UnaryFunction {
  public final ModifyEmailFragment fragment;

  public EmailInputBinder(ModifyEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object apply(Object it) {
    String email = String.valueOf(fragment.binding.editEmail.getText());
    EmailValidationResult result;
    // Empty text is reported as ERROR_NOT_INPUT before the pattern is tried, so an empty field is
    // told apart from a malformed one.
    if (email.length() == 0) {
      result = EmailValidationResult.ERROR_NOT_INPUT;
    } else {
      // The address must be letters, digits, dots, underscores, hyphens or plus signs, then an at
      // sign, then a dot-free domain label, a dot, and a tail that ends in a letter; for example,
      // text with no at sign gives ERROR_FORMAT.
      Pattern pattern = Pattern.compile("^[a-zA-Z0-9._\\-+]+@[a-zA-Z0-9_\\-]+\\.[a-zA-Z0-9.\\-]+[a-zA-Z]$");
      result = !pattern.matcher(email).matches() ? EmailValidationResult.ERROR_FORMAT : EmailValidationResult.OK;
    }
    return result;
  }

  @Override
  public void onChanged(Object it) {
    User user = (User) it;
    View modifyButton = fragment.binding.modifyButton;
    // The button starts disabled and waits for the validation chain to report through
    // buttonVisibility.
    modifyButton.setEnabled(false);
    modifyButton.setOnClickListener(new ViewClickListener2(9, fragment));
    ExAppCompatEditText editEmail = fragment.binding.editEmail;
    TextChangeFlow textChanges = EditTextFlows.textChanges(editEmail);
    // every text change is validated, then the error is shown or cleared
    FilteredObservable validated = new FilteredObservable<>(textChanges, new EmailInputBinder(fragment));
    FilteredObservable checked = new FilteredObservable<>(validated, new EmailValidationObserver(fragment));
    EmailButtonVisibilityListener buttonVisibility = new EmailButtonVisibilityListener(fragment);
    // The subscription is added to the fragment's disposables, so its lifetime follows that
    // collection rather than this binder.
    fragment.disposables.add(checked.subscribe(valid -> buttonVisibility.invoke((Boolean) valid)));
    TextView emailView = fragment.binding.editEmail;
    Email email = user.getEmail();
    // A user without an e-mail leaves the field empty, because setText(null) shows no text.
    emailView.setText(email == null ? null : email.value);
    ExAppCompatEditText input = fragment.binding.editEmail;
    BaseActivity activity = (UserAccountModifyActivity) fragment.parentActivity.getValue();
    // The keyboard is opened on the field, then the cursor is moved past the last character so
    // that typing appends to the loaded address.
    activity.showSoftInput(input);
    CharSequence text = input.getText();
    if (text != null) {
      input.setSelection(text.length());
    }
  }
}
