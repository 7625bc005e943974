/*
 * Toggles whether a view accepts taps; both helpers accept a null receiver and then change
 * nothing, through the safe call.
 */
package app.util

import android.view.View

/**
 * Lets the view be tapped again (a button whose input has become valid). A dialog's button is
 * there only once the dialog shows: its field's first value, passed on before that, finds none.
 */
fun View?.enable() {
    this?.isEnabled = true
}

/** Stops the view from being tapped (a button whose input is not valid). */
fun View?.disable() {
    this?.isEnabled = false
}
