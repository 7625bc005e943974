/*
 * Click handler for the about screen's license and privacy links. Mode 0 opens the open-source
 * licenses menu. Any other mode opens WebViewActivity on the privacy policy page, with its
 * localized title.
 */
package app.ui.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.about.AppAboutActivity;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;

import checks.NullChecks;

public final class AppAboutLicenseClickListener implements View.OnClickListener {
    public final AppAboutActivity activity;
    /**
     * Set by the caller. Only 0 is special, so 1, 2 or -1 all lead to the privacy policy page.
     */
    public final int mode;

    public AppAboutLicenseClickListener(AppAboutActivity appAboutActivity, int i) {
        this.mode = i;
        this.activity = appAboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    Context context = this.activity;
                    int flag = AppAboutActivity.FLAG_NONE;
                    // Fails fast if the listener was built with a null activity, before any intent
                    // is created.
                    NullChecks.checkParameterNotNull("this$0", context);
                    context.startActivity(new Intent(context, OssLicensesMenuActivity.class));
                    return;
                }
            default:
                {
                    Context context = this.activity;
                    int flag = AppAboutActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", context);
                    String title = context.getString(R.string.app_about_privacy_policy);
                    NullChecks.checkExpressionNotNull("getString(R.string.app_about_privacy_policy)", title);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The page title and address travel as the string extras EXTRA_TAG_TITLE and
                    // EXTRA_TAG_URL.
                    intent.putExtra("EXTRA_TAG_TITLE", title);
                    intent.putExtra("EXTRA_TAG_URL", "https://docs.example/privacypolicy/privacypolicy.html");
                    context.startActivity(intent);
                    return;
                }
        }
    }
}
