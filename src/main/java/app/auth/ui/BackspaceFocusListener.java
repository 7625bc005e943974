/*
 * Key listener joining two code-entry fields: a delete press in an empty target field sends focus
 * to the previous field, so the user can step back through the fields.
 */
package app.auth.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class BackspaceFocusListener implements View.OnKeyListener {

    public final AppCompatEditText targetView;
    public final AppCompatEditText previousView;

    public BackspaceFocusListener(AppCompatEditText targetView, AppCompatEditText previousView) {
        this.targetView = targetView;
        this.previousView = previousView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        AppCompatEditText targetView = this.targetView;
        View previousView = this.previousView;
        int i = LoginAuthenticationFragment.INITIAL_STATE;
        sg.i_2.e("$targetView", targetView);
        sg.i_2.e("$previousAuthCodeView", previousView);
        // On a delete key press in an empty field, move focus back to the previous field.
        if (event.getAction() == 0 && keyCode == 67) {
            CharSequence text = targetView.getText();
            // A null text counts as empty, the same as a zero-length one.
            if (!(text != null && text.length() != 0)) {
                previousView.requestFocus();
            }
        }
        // Returning false leaves the key unconsumed, so the field still handles the delete itself;
        // only the down action (0) is checked, so one press moves focus once and not again on
        // release.
        return false;
    }
}
