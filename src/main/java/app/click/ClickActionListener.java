/*
 * Adapts a Kotlin no-argument function to a view click listener, so a click just invokes the
 * stored callback.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;


public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final Function0 callback;

    public ClickActionListener(int actionId, Function0 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches invoke the same callback; the id only changes the name given to the
        // argument check, so any id behaves alike.
        switch (this.actionId) {
            case 0: {
                Function0 onClose = this.callback;
                sg.i_2.e("$doOnClose", onClose);
                onClose.invoke();
                return;
            }
            default: {
                Function0 onClick = this.callback;
                sg.i_2.e("$onClick", onClick);
                onClick.invoke();
                return;
            }
        }
    }
}
