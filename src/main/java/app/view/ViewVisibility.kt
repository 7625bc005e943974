/*
 * Paired offer and withdraw helpers that treat buttons and other views differently.
 */
package app.view

import android.view.View
import android.widget.Button

/**
 * Offers the view: a button (the forms' send buttons, which start disabled and follow their
 * input's validation result) is enabled; any other view is made visible.
 */
fun View.show() {
    // A button's visibility is never touched here, only its enabled state.
    if (this is Button) isEnabled = true else visibility = View.VISIBLE
}

/** Withdraws the view: a button is disabled; any other view is removed from the layout. */
fun View.hide() {
    if (this is Button) isEnabled = false else visibility = View.GONE
}
