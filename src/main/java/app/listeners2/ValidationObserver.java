/*
 * Handles two results for the account setting screen. As an Observer, it takes a Boolean, closes
 * the loading dialog, and on true shows a confirmation dialog whose positive button runs
 * SendMailSettingAction. Its apply method maps an EmailValidationResult to a Boolean: it either
 * shows the matching error on the mail field or clears it.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.platform.EmailValidationResult;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;

public final class ValidationObserver extends Object implements Observer,
		bd.i_2 {
	public final UserAccountSettingActivity activity;
	@Override
	public final void onChanged(Object object) {
		UserAccountSettingActivity settingActivity;
		Boolean it;
		settingActivity = this.activity;
		it = (Boolean) object;
		int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
		LoadingDialog loadingDialog = (LoadingDialog) settingActivity.getHelper();
		// The dialog is dismissed on both true and false, matching the show in
		// SettingButtonClickListener's submit branch.
		loadingDialog.dismiss();
		// A null value would throw on unboxing; false closes only the loading dialog and shows
		// nothing else.
		if (it.booleanValue()) {
			ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(settingActivity);
			builder.setFormattedMessage(R.string.user_account_setting_ok_message);
			builder.positiveAction = new SendMailSettingAction(settingActivity);
			builder.show();
		}

	}
	@Override
	public final Object apply(Object object) {
		UserAccountSettingActivity settingActivity;
		EmailValidationResult it;
		settingActivity = this.activity;
		it = (EmailValidationResult)object;
		int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
		boolean valid;
		// Switching on ordinal ties these cases to the enum's declaration order. Ordinal 1 shows
		// the not-input message, ordinal 2 the format message, and every other ordinal counts as
		// valid.
		switch(it.ordinal()) {
			default:
				// The valid path clears any earlier error text and brings back the clear button.
				settingActivity.binding
						.editMailLayout.setError(null);
				ExAppCompatEditText editMail = settingActivity.binding
						.editMail;
				editMail.showClearButton();
				valid = true;
				break;
			case 1:
				settingActivity.showError(R.string.error_user_account_setting_not_input);
				valid = false;
				break;
			case 2:
				settingActivity.showError(R.string.error_user_account_setting_format);
				valid = false;
				break;
		}

		return valid;
	}

	public ValidationObserver(UserAccountSettingActivity activity) {
		this.activity = activity;
	}
}
