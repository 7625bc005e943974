/*
 * Keyboard helper built on the platform InputMethodManager.
 */
package extensions

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * Hides the soft keyboard shown for this view and takes the focus off it; nothing happens when the
 * input method service is unavailable.
 */
fun View.hideKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.let {
        // HIDE_NOT_ALWAYS keeps a keyboard the user opened explicitly; focus is cleared only when
        // the service exists.
        it.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        clearFocus()
    }
}
