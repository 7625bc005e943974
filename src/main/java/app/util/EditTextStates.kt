/*
 * Two extensions that reset the field's look without touching its typed text.
 */
package app.util

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

/**
 * Clears the error text (and its icon) shown on the field; the typed text stays.
 */
fun ExAppCompatEditText.clearText() {
    error = null
}

/**
 * Puts the clear button back where an error icon was shown.
 */
fun ExAppCompatEditText.resetInput() {
    showClearButton()
}
