package app.click;

import android.view.View;

import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final rg.a_2 callback;

    public ClickActionListener(int actionId, rg.a_2 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only actionId 0 is the close action; every other id falls to the default branch, so a
        // new id silently behaves as a plain click.
        switch (this.actionId) {
            case 0: {
                rg.a_2 onClose = this.callback;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // Both branches fail fast if the callback is null before running it.
                sg.i_2.e("$doOnClose", onClose);
                onClose.o();
                return;
            }
            default: {
                rg.a_2 onClick = this.callback;
                int defaultIndex = RallyActivity.DEFAULT_INDEX;
                sg.i_2.e("$onClick", onClick);
                onClick.o();
                return;
            }
        }
    }
}
