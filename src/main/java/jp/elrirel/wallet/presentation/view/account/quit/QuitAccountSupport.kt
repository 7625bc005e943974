/*
 * Small helpers for the quit screens: another name for the toolbar binding's button, a typed
 * intent builder and a one-button alert.
 */
package jp.elrirel.wallet.presentation.view.account.quit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.databinding.FormToolbarBinding

/** The quit screen's help link (help_link). */
val FormToolbarBinding.helpLink: Button get() = submitButton

/** An intent that opens activity [T]. */
inline fun <reified T : Activity> Context.createIntentFor(): Intent = Intent(this, T::class.java)

/**
 * A not-cancelable dialog with one OK button; invoking it shows the dialog.
 */
class Alert(
    private val title: String,
    private val message: String?,
    private val owner: Context,
    private val onOkClicked: (DialogInterface, Int) -> Unit,
) {
    // Each call builds and shows a new dialog, so two calls show two dialogs. Because it cannot be
    // cancelled, only OK closes it, and OK passes the dialog and the positive button id to
    // onOkClicked.
    operator fun invoke() {
        AlertDialog.Builder(owner)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, onOkClicked)
            .show()
    }
}
