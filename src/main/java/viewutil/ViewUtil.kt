package viewutil

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

/** Removes the view from the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Moves the focus to this field and opens the soft keyboard for it. */
fun EditText.requestFocusWithKeyboard() {
    requestFocus()
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
