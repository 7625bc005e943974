/*
 * Click handler for the account setting screen whose branch is fixed by the action number. Action
 * 0 asks the user to confirm skipping the setting in an ErrorDialog whose positive button runs
 * SkipSettingAction. Any other value opens a help page whose address is a fixed base followed by a
 * string resource.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.ErrorDialog;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;

public final class SettingClickListener extends Object implements View.OnClickListener {
	public final int action;
	public final UserAccountSettingActivity activity;
	@Override
	public final void onClick(@Nullable View v) {
		switch(this.action) {
			case 0: {
				UserAccountSettingActivity settingActivity = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(settingActivity);
				builder.setFormattedMessage(R.string.user_account_setting_skip_conf_message);
				builder.positiveAction = new SkipSettingAction(settingActivity);
				// The dialog also offers a negative button, which is given no action here.
				builder.hasNegativeButton = true;
				builder.show();
				break;
			}
			default: {
				Context context = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				// The resource text is appended with no separator, so it has to carry its own
				// leading characters.
				Uri uri = Uri.parse(
						"https://assets.example/appli-help/qa.html"
								+ context.getString(R.string.help_link_mail_receive_failure));
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				context.startActivity(intent);
			}
		}

	}

	public SettingClickListener(UserAccountSettingActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
}
