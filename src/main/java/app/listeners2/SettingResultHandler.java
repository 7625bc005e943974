/*
 * Serves the account setting screen in two roles. As an activity result callback, it passes an OK
 * result and its data on to the screen's own caller and closes the screen. Its apply method checks
 * the mail field and returns an EmailValidationResult: ERROR_NOT_INPUT for empty text,
 * ERROR_FORMAT when the pattern fails, and OK otherwise.
 */
package app.listeners2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.LoginFormBinding;
import app.platform.EmailValidationResult;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;
import app.result.ActivityResultChecker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SettingResultHandler extends Object implements ActivityResultCallback,
		bd.i_2 {
	public final UserAccountSettingActivity activity;
	@Override
	public final void onActivityResult(Object object) {
		ActivityResult it;
		UserAccountSettingActivity settingActivity = this.activity;
		it = (ActivityResult)object;
		int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
		if (ActivityResultChecker.isOk(it)) {
			// -1 is Activity.RESULT_OK, and the returned data intent is passed on as is; a result
			// that is not OK leaves the screen open.
			settingActivity.setResult(-1, it.getData());
			settingActivity.finish();
		}

	}
	@Override
	public final Object apply(Object object) {
		UserAccountSettingActivity settingActivity = this.activity;
		int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
		EmailValidationResult it1;
		LoginFormBinding binding = settingActivity.binding;
		String emailAddress = String.valueOf(binding.editMail.getText());
		if (emailAddress.length() == 0) {
			it1 = EmailValidationResult.ERROR_NOT_INPUT;
		} else {
			Pattern pattern = Pattern.compile("^[a-zA-Z0-9._\\-+]+@[a-zA-Z0-9_\\-]+\\.[a-zA-Z0-9.\\-]+[a-zA-Z]$");
			Matcher matcher = pattern.matcher(emailAddress);
			if (matcher.matches() == false) {
				it1 = EmailValidationResult.ERROR_FORMAT;
			} else {
				it1 = EmailValidationResult.OK;
			}
		}

		return it1;
	}

	public SettingResultHandler(UserAccountSettingActivity activity) {
		this.activity = activity;
	}
}
