/*
 * Small view helpers: focus an input field, and underline a text view by adding one paint flag.
 */
package app.util

import android.graphics.Paint
import android.widget.EditText
import android.widget.TextView

/** Moves the input focus to this field. */
fun EditText.focusInput() {
    requestFocus()
}

/** Draws the text underlined, as a link. */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
