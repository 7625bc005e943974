package app.rally;

import android.view.View;

import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import rg.Action;

/**
 * Click handler whose every kind, including unknown ones, just invokes the given action.
 */
public final class RallyClickListener implements View.OnClickListener {
    public final int kind;
    public final Action listener;

    public RallyClickListener(int kind, Action listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same; kind only picks a label, not behaviour.
        switch (kind) {
            case 0:
                Action onClick = this.listener;
                int requestCode = RallyActivity.REQUEST_CODE;
                onClick.invoke();
                return;
            default:
                Action defaultOnClick = this.listener;
                int defaultRequestCode = RallyActivity.REQUEST_CODE;
                defaultOnClick.invoke();
                return;
        }
    }
}
