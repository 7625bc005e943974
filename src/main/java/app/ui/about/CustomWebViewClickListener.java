/*
 * Toolbar click handler for CustomWebViewActivity. Mode 0 closes the activity; any other mode
 * reloads the page in the web view held by the activity's binding.
 */
package app.ui.about;

import android.app.Activity;
import android.view.View;

import app.databinding.AbstractWebToolbarBinding;

import jp.elrirel.wallet.presentation.view.about.CustomWebViewActivity;

import checks.NullChecks;

public final class CustomWebViewClickListener implements View.OnClickListener {
    public final CustomWebViewActivity activity;
    public final int mode;

    public CustomWebViewClickListener(CustomWebViewActivity customWebViewActivity, int i) {
        this.mode = i;
        activity = customWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means close; values such as 1 or 2 all reload.
        switch (mode) {
            case 0:
                {
                    Activity host = this.activity;
                    int i = CustomWebViewActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", host);
                    host.finish();
                    return;
                }
            default:
                {
                    CustomWebViewActivity customWebViewActivity = this.activity;
                    int i = CustomWebViewActivity.FLAG_NONE;
                    NullChecks.checkParameterNotNull("this$0", customWebViewActivity);
                    AbstractWebToolbarBinding abstractWebToolbarBinding = customWebViewActivity.binding;
                    // A click while binding is still null ends here with the
                    // uninitialized-property error instead of reaching reload.
                    if (abstractWebToolbarBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        // This line runs only if the call above returns; it keeps the branch from
                        // falling through to the reload.
                        throw null;
                    }
                    abstractWebToolbarBinding.webView.reload();
                    return;
                }
        }
    }
}
