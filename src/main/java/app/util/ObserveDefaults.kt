/*
 * Wires a view model into an activity: lifecycle events reach it as an observer, and each general
 * error it posts opens a new error dialog.
 */
package app.util

import androidx.fragment.app.FragmentActivity
import app.dialog.ErrorDialog
import jp.elrirel.wallet.presentation.view.BaseViewModel

/**
 * Ties the view model to the activity's lifecycle, so its onCreate runs, and shows the errors
 * handed to it.
 */
fun FragmentActivity.observeDefaults(viewModel: BaseViewModel) {
    lifecycle.addObserver(viewModel)
    viewModel.generalError.observe(this) { error ->
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setErrorMessage(error)
            show()
        }
    }
}
