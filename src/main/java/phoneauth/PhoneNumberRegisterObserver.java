/*
 * Serves PhoneNumberRegisterFragment in two roles. apply turns a ValidationResult into a Boolean
 * while showing or clearing the input error. onChanged takes a Boolean and dismisses the loading
 * dialog; when the value is true, it navigates along action_register_to_complete with the typed
 * number.
 */
package phoneauth;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.listeners.LoadingDialog;

import app.databinding.InputFormBinding4;

import app.function.UnaryFunction;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment;

import checks.NullChecks;

import app.util.NavControllerProvider;

import extensions.KeyboardExtensionsKt;

import app.model.ValidationResult;

public final class PhoneNumberRegisterObserver implements Observer, UnaryFunction {
  public final PhoneNumberRegisterFragment fragment;

  public PhoneNumberRegisterObserver(PhoneNumberRegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object value) {
    PhoneNumberRegisterFragment fragment = this.fragment;
    ValidationResult result = (ValidationResult) value;
    int marker = PhoneNumberRegisterFragment.initMarker;
    NullChecks.checkParameter("this$0", fragment);
    NullChecks.checkParameter("it", result);
    // Ordinals 1 and 2 show different validation messages and yield false; every other ordinal, 0
    // included, clears the error, hides the keyboard and yields true.
    switch (result.ordinal()) {
        case 1:
            PhoneNumberRegisterFragment.showValidationError(fragment, R.string.phone_number_register_validate_empty);
            return false;
        case 2:
            PhoneNumberRegisterFragment.showValidationError(fragment, R.string.phone_number_register_validate_length, 9, 11);
            return false;
        default:
            InputFormBinding4 inputFormBinding4 = fragment.binding;
            if (inputFormBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // Clearing the error removes a message left by an earlier failed check before the
            // keyboard is hidden.
            inputFormBinding4.inputLayout.setError(null);
            InputFormBinding4 inputFormBinding42 = fragment.binding;
            if (inputFormBinding42 != null) {
                ExAppCompatEditText editPhoneNumber = inputFormBinding42.inputText;
                NullChecks.checkExpression("binding.editPhoneNumber", editPhoneNumber);
                KeyboardExtensionsKt.hideKeyboard(editPhoneNumber);
                return true;
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
    }
  }

  @Override
  public final void onChanged(Object value) {
    PhoneNumberRegisterFragment fragment = this.fragment;
    Boolean valid = (Boolean) value;
    int marker = PhoneNumberRegisterFragment.initMarker;
    NullChecks.checkParameter("this$0", fragment);
    fragment.getLoadingDialog().dismiss();
    // This check runs before the if below unboxes valid.
    NullChecks.checkExpression("it", valid);
    // A false value leaves the user on this screen, with only the dialog dismissed.
    if (valid) {
      NavController controller = NavControllerProvider.findNavController(fragment);
      InputFormBinding4 binding = fragment.binding;
      if (binding == null) {
        NullChecks.throwUninitialized("binding");
        throw null;
      }
      // String.valueOf turns a null text into the string "null", so the bundle never holds a null
      // phoneNumber.
      String phoneNumber = String.valueOf(binding.inputText.getText());
      Bundle bundle = new Bundle();
      bundle.putString("phoneNumber", phoneNumber);
      controller.navigate(R.id.action_register_to_complete, bundle);
    }
  }
}
