package app.view

import app.util.Exceptions
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

/** Shows the field in its normal state again. */
fun ExAppCompatEditText.clearErrorState() = Exceptions.markValid(this)

/** Shows the field in its error state. */
fun ExAppCompatEditText.showErrorState() = Exceptions.markInvalid(this)
