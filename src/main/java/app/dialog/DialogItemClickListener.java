/*
 * Turns a Kotlin function that takes the picked index into a dialog click listener. kind is
 * stored, but onClick never reads it, so every instance behaves the same.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * Item click of a list dialog: the picked item's index goes to the listener held in target (kind
 * 1, the only kind the screens use), then the dialog closes as list dialogs do.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a Function1 that accepts an Integer, or the cast throws ClassCastException;
     * which is boxed before the call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(DialogInterface dialog, int which) {
        ((Function1<Integer, ?>) this.target).invoke(which);
    }
}
