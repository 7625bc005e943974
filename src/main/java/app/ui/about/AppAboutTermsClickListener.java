/*
 * Click handler for the about screen's terms and tutorial entries. Mode 0 opens WebViewActivity on
 * one of two terms documents, picked by the boolean EXTRA_TAG on the intent that started the
 * activity. Any other mode starts TutorialActivity, tagged as launched from the about screen.
 */
package app.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.about.AppAboutActivity;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;

import checks.NullChecks;

public final class AppAboutTermsClickListener implements View.OnClickListener {
    public final AppAboutActivity activity;
    /**
     * Only 0 selects the terms page; every other value, for example 1, opens the tutorial.
     */
    public final int mode;

    public AppAboutTermsClickListener(AppAboutActivity appAboutActivity, int i) {
        this.mode = i;
        activity = appAboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    AppAboutActivity this_with = this.activity;
                    int i = AppAboutActivity.FLAG_NONE;
                    // Throws at once if the stored activity is null.
                    NullChecks.checkParameterNotNull("this$0", this_with);
                    // The launch flag selects which terms document is shown.
                    if (this_with.getIntent().getBooleanExtra("EXTRA_TAG", false)) {
                        // Reached only when EXTRA_TAG is true. When it is false or absent,
                        // getBooleanExtra yields its default of false and the else branch sends
                        // the other URL. Both branches use the same title.
                        String title = this_with.getString(R.string.app_about_term);
                        NullChecks.checkExpressionNotNull("getString(R.string.app_about_term)", title);
                        Intent intent = new Intent(this_with, WebViewActivity.class);
                        intent.putExtra("EXTRA_TAG_TITLE", title);
                        intent.putExtra("EXTRA_TAG_URL", "https://docs.example/agreement/terms_bank.html");
                        this_with.startActivity(intent);
                    } else {
                        String title = this_with.getString(R.string.app_about_term);
                        NullChecks.checkExpressionNotNull("getString(R.string.app_about_term)", title);
                        Intent intent = new Intent(this_with, WebViewActivity.class);
                        intent.putExtra("EXTRA_TAG_TITLE", title);
                        intent.putExtra("EXTRA_TAG_URL", "https://docs.example/agreement/terms_pay.html");
                        this_with.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    Activity host = this.activity;
                    int i = AppAboutActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", host);
                    // The enum is stored under EXTRA_TRANSACTION_TYPE as a Serializable extra,
                    // which Java enums always are.
                    TransactionType type = TransactionType.TUTORIAL_FROM_APP_ABOUT;
                    NullChecks.checkParameterNotNull("transactionType", type);
                    Intent intent = new Intent(host, TutorialActivity.class);
                    intent.putExtra("EXTRA_TRANSACTION_TYPE", type);
                    host.startActivity(intent);
                    return;
                }
        }
    }
}
