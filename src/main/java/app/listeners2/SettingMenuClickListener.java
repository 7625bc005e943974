/*
 * Click handler for the menu items of the account setting screen. Action 0 opens the privacy
 * policy page inside WebViewActivity. Every other value starts LoginActivity through the
 * activity's loginLauncher, so the login result comes back to the callback registered with that
 * launcher. The login intent carries the login transaction type and the screen's no-balance flag.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity;

public final class SettingMenuClickListener extends Object implements View.OnClickListener {
	public final int action;
	public final UserAccountSettingActivity activity;
	@Override
	public final void onClick(@Nullable View v) {
		switch(this.action) {
			// default is written first, but Java still routes 0 to case 0, so every other value
			// lands here.
			default: {
				UserAccountSettingActivity settingActivity = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				// The cast is unboxed, so a null from getNoBalance throws NullPointerException.
				boolean noBalance = (Boolean) settingActivity.getNoBalance();
				TransactionType transactionType = TransactionType.USER_ACCOUNT_LOGIN;
				ActivityResultLauncher launcher = settingActivity.loginLauncher;
				Intent intent = new Intent(settingActivity, LoginActivity.class);
				intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", transactionType);
				intent.putExtra("EXTRA_IS_NO_BALANCE_TAG", noBalance);
				// Launching through the launcher instead of startActivity is what returns
				// LoginActivity's result to this screen.
				launcher.launch(intent);
				break;
			}
			case 0: {
				Context context = this.activity;
				int initialValue = UserAccountSettingActivity.INITIAL_VALUE;
				String title = context.getString(R.string.title_name_privacy_policy);
				Intent webViewIntent = new Intent(context, WebViewActivity.class);
				// WebViewActivity receives the title and page address under the EXTRA_TAG_ keys;
				// as the last case, this branch needs no break.
				webViewIntent.putExtra("EXTRA_TAG_TITLE", title);
				webViewIntent.putExtra("EXTRA_TAG_URL", "https://assets.example/appli-privacypolicy/privacypolicy.html");
				context.startActivity(webViewIntent);
			}
		}
	}

	public SettingMenuClickListener(UserAccountSettingActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
}
