/*
 * A screen with no layout of its own; it exists only to show one error dialog and is opened
 * through generateIntent.
 */
package jp.elrirel.wallet.presentation.view.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.click.BaseActivity
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R

/**
 * Explains why mail to a carrier address may not arrive; closing the dialog closes the screen.
 */
class CarrierFailedDIalogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setMessage(R.string.carrier_mail_failed_message)
            // Finishing from the OK action returns the user to the screen that started this one.
            positiveAction = { finish() }
        }.show()
    }

    companion object {
        fun generateIntent(context: Context): Intent = Intent(context, CarrierFailedDIalogActivity::class.java)
    }
}
