/*
 * Adds the underline flag with a bitwise or, keeping any other paint flags already set.
 */
package util

import android.graphics.Paint
import android.widget.TextView

/**
 * Shows the text as a link: underlined (the start screen's "I have an account" button).
 */
fun TextView.selectStr() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
