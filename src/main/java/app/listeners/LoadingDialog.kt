package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.dialog.ErrorDialog
import app.model.ApiErrorHandler
import jp.elrirel.toyamakankou.R

class LoadingDialog(val activity: FragmentActivity?) {
    /**
     * The dialog is null when the activity is null, so show and dismiss do nothing.
     */
    private val dialog = activity?.let {
        val d = Dialog(it)
        val window = d.window
        // Styling is applied only when the dialog has a window; it is not cancelable, so only
        // dismiss closes it.
        if (window != null) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )

            d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.setContentView(R.layout.loading)
            d.setCancelable(false)
        }
        return@let d
    }

    fun show(){
        // Showing on a finishing activity is skipped, since its window is on its way out.
        if(activity == null || activity.isFinishing) return
        dialog?.show()
    }

    fun dismiss(){
        // Dismiss is a no-op if the dialog is not showing or the activity is finishing.
        if(activity == null || dialog == null || !dialog.isShowing || activity.isFinishing) return
        dialog.dismiss()
    }

    /** [dismiss] under the name the main screen's handlers use. */
    fun hide() = dismiss()

    /** [show] and [dismiss] under the names the payment confirm screen uses (a payment or comment being sent). */
    fun play() = show()

    fun stop() = dismiss()

    /** Closes the loading dialog and shows the error in an error dialog. */
    fun showErrorDialog(error: ApiErrorHandler) {
        dismiss()
        if (activity == null || activity.isFinishing) return
        ErrorDialog.ErrorDialogBuilder(activity).apply { setErrorMessage(error) }.show()
    }

    /** Closes the loading dialog and shows the message in an error dialog. */
    fun alert(message: String?) {
        dismiss()
        if (activity == null || activity.isFinishing) return
        ErrorDialog.ErrorDialogBuilder(activity).apply { this.message = message }.show()
    }
}

