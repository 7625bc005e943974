/*
 * Field helpers: disabling input outright, and focusing with the keyboard through
 * Exceptions.focusAndShowKeyboard.
 */
package extensions

import android.widget.EditText
import app.util.Exceptions

/** Locks the field: its value (a fixed amount) can no longer be edited. */
fun EditText.disableInput() {
    isEnabled = false
}

/** Moves the focus to the field and opens the soft keyboard on it. */
fun EditText.showKeyboard() = Exceptions.focusAndShowKeyboard(this)
