/*
 * Keeps at most one loading dialog per FragmentManager and finds it again by its tag. Screens can
 * therefore call updateLoading with each loading value instead of holding the dialog themselves.
 */
package jp.elrirel.wallet.presentation.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.elrirel.toyamakankou.R

/**
 * Dialogs the screens share.
 */
object CommonDialogs {
    private const val LOADING_TAG = "CommonDialogs.loading"

    /**
     * Shows the loading dialog while [isLoading] is true and closes it otherwise; a null value
     * changes nothing.
     */
    fun updateLoading(fragmentManager: FragmentManager, isLoading: Boolean?) {
        // Showing or dismissing a DialogFragment after state is saved would throw
        // IllegalStateException, so the call is dropped and a later call must repeat it.
        if (isLoading == null || fragmentManager.isStateSaved) return
        val shown = fragmentManager.findFragmentByTag(LOADING_TAG) as DialogFragment?
        if (isLoading) {
            // The tag lookup stops a repeated true from stacking a second dialog on top of the
            // first.
            if (shown == null) LoadingDialogFragment().show(fragmentManager, LOADING_TAG)
        } else {
            shown?.dismiss()
        }
    }

    /** The loading indicator (layout loading) on a transparent, not cancelable dialog. */
    class LoadingDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Not cancelable, so the back key cannot close it; only updateLoading(false) does.
            isCancelable = false
            return Dialog(requireContext()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.loading)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
