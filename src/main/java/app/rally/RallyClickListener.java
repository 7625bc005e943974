/*
 * Adapts a Kotlin Function0 callback into a View click listener.
 */
package app.rally;

import android.view.View;

import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RallyClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0<Unit> listener;

    public RallyClickListener(int kind, Function0<Unit> listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Both branches invoke the stored callback once and return, so kind 0 and any other kind
        // behave the same. The clicked view is not used.
        switch (kind) {
            case 0:
                Function0<Unit> onClick = this.listener;
                int requestCode = RallyActivity.REQUEST_CODE;
                onClick.invoke();
                return;
            default:
                Function0<Unit> defaultOnClick = this.listener;
                int defaultRequestCode = RallyActivity.REQUEST_CODE;
                defaultOnClick.invoke();
                return;
        }
    }
}
