/*
 * Click handler for the account setting screen whose branch is fixed by the action number given at
 * construction. Action 0 opens a help page through an ACTION_VIEW intent. Every other value shows
 * the loading dialog and launches SettingAccountCoroutine on the activity's view model, passing
 * the typed mail address. ValidationObserver.onChanged later dismisses a dialog obtained the same
 * way through getHelper.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding.LoginFormBinding;
import app.listeners.LoadingDialog;
import app.platform.Email;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;
import jp.elrirel.wallet.presentation.view.account.UserAccountViewModel;

public final class SettingButtonClickListener extends Object implements View.OnClickListener {
	public final int action;
	public final UserAccountSettingActivity activity;
	@Override
	public final void onClick(@Nullable View v) {
		// Any value other than 0 falls to default, so action 1, for example, submits the address.
		switch(this.action) {
			case 0: {
				Context context = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				Uri uri = Uri.parse("https://faq.example/q/app-faq/detail/418734/");
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				// If no installed app handles the intent, startActivity throws
				// ActivityNotFoundException.
				context.startActivity(intent);
				break;
			}
			default: {
				UserAccountSettingActivity settingActivity = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				LoadingDialog loadingDialog = (LoadingDialog)settingActivity.getHelper();
				loadingDialog.show();
				UserAccountViewModel userAccountViewModel = settingActivity.getViewModel();
				LoginFormBinding binding = settingActivity.binding;
				// String.valueOf turns the field's Editable into the address as typed; it is
				// wrapped in Email without any check here.
				String mailAddress = String.valueOf(binding.editMail.getText());
				Email emailObject = new Email(mailAddress);
				// CoroutineLauncher starts the coroutine against the view model; the null and 3
				// arguments are passed as they stand.
				coroutines.CoroutineLauncher.launch(userAccountViewModel, null, new SettingAccountCoroutine(userAccountViewModel, emailObject, null), 3);
			}
		}

	}

	public SettingButtonClickListener(UserAccountSettingActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
}
