/*
 * Two view extensions. gone underlines a TextView and leaves other views untouched.
 * requestFocusWithKeyboard focuses a field and then asks the input method to show the keyboard.
 */
package viewutil

import android.view.View
import android.graphics.Paint
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Styles a text link (underlined), as the account setting screen does for its skip and login links
 * right after showing them.
 */
fun View.gone() {
    if (this is TextView) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Moves the focus to this field and opens the soft keyboard for it. */
fun EditText.requestFocusWithKeyboard() {
    requestFocus()
    // If no InputMethodManager is returned, the keyboard is skipped and only the focus remains.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
