/*
 * Extensions that set or clear an error mark on the app's edit text and take a TextView's colour
 * from the current theme.
 */
package widget

import android.util.TypedValue
import android.widget.TextView
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

/** Marks the field as wrong: only the error icon, no popup. */
fun ExAppCompatEditText.setError() {
    setError("ONLY_ERROR_ICON", null)
}

/** Clears the error mark of the field. */
fun ExAppCompatEditText.setNormal() {
    setError(null, null)
}

/** Gives the text the theme's primary text colour. */
fun TextView.setTextColorPrimary() {
    val value = TypedValue()
    // The attribute is resolved through references; if the theme lacks it, the colour is left as
    // it was.
    if (context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
        // A non-zero resourceId names a colour resource, read as a state list; otherwise data
        // holds the colour value itself.
        if (value.resourceId != 0) {
            setTextColor(context.getColorStateList(value.resourceId))
        } else {
            setTextColor(value.data)
        }
    }
}
