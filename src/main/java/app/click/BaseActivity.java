/*
 * Common activity base with one helper: showSoftInput focuses a view, then asks the input method
 * manager to show the keyboard for it.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity of the app: each screen's Hilt base (XBase, HiltX, InjectableX) extends
 * it and adds its component manager and injection.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Focuses the field and opens the keyboard on it (the screens call this for their first input).
     */
    public void showSoftInput(View view) {
        // Focus comes first because the input method shows the keyboard only for the focused view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the request is skipped: the view stays focused but no
        // keyboard opens.
        if (inputMethodManager != null) {
            // 1 is SHOW_IMPLICIT
            inputMethodManager.showSoftInput(view, 1);
        }
    }
}
