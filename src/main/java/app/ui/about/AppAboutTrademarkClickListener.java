/*
 * Click handler for the about screen's trademark and settlement entries. Mode 0 starts
 * RegisteredTrademarkActivity with no extras. Any other mode opens WebViewActivity titled with the
 * settlement string and passes the URL extra exactly as written below.
 */
package app.ui.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.about.AppAboutActivity;
import jp.elrirel.wallet.presentation.view.about.RegisteredTrademarkActivity;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;

import checks.NullChecks;

public final class AppAboutTrademarkClickListener implements View.OnClickListener {
    public final int mode;
    public final AppAboutActivity activity;

    public AppAboutTrademarkClickListener(AppAboutActivity this_with, int i) {
        this.mode = i;
        activity = this_with;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0, say 1, takes the settlement branch.
        switch (mode) {
            case 0:
                {
                    Context this_with = activity;
                    int i = AppAboutActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", this_with);
                    this_with.startActivity(new Intent(this_with, RegisteredTrademarkActivity.class));
                    return;
                }
            default:
                {
                    // This local shadows the activity field; both refer to the same activity.
                    Context activity = this.activity;
                    int flag = AppAboutActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", activity);
                    String title = activity.getString(R.string.app_about_settlement);
                    // Guards against getString returning null before the title goes into the
                    // intent.
                    NullChecks.checkExpressionNotNull("getString(R.string.app_about_settlement)", title);
                    Intent intent2 = new Intent(activity, WebViewActivity.class);
                    intent2.putExtra("EXTRA_TAG_TITLE", title);
                    intent2.putExtra("EXTRA_TAG_URL", "");
                    activity.startActivity(intent2);
                    return;
                }
        }
    }
}
