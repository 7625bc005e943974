/*
 * Touch listener that clears an edit text when a touch is released over its icon area.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ClearTextTouchListener implements View.OnTouchListener {
    public final Drawable icon;
    public final ExAppCompatEditText editText;

    public ClearTextTouchListener(Drawable drawable, ExAppCompatEditText exAppCompatEditText) {
        this.icon = drawable;
        this.editText = exAppCompatEditText;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ExAppCompatEditText exAppCompatEditText = this.editText;
        Drawable drawable = this.icon;
        // The value 1 is MotionEvent.ACTION_UP, so presses and moves are ignored.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // Only a release on the icon area clears the text.
        if (motionEvent.getX() > drawable.getBounds().width()) {
            return false;
        }
        exAppCompatEditText.requestFocus();
        exAppCompatEditText.setText("");
        // Returning false in every case leaves the event to the edit text's normal handling.
        return false;
    }
}
