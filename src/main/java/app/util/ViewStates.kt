package app.util

import android.view.View

/** Lets the view be tapped again (a button whose input has become valid). */
fun View.enable() {
    isEnabled = true
}

/** Stops the view from being tapped (a button whose input is not valid). */
fun View.disable() {
    isEnabled = false
}
