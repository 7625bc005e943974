/*
 * Abstract bottom sheet base whose companion helper shows any DialogFragment under a tag.
 */
package app.ticket

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets shown over the ticket lists.
 */
abstract class CBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /** Shows the sheet under the given tag. */
        fun show(fragment: DialogFragment, manager: FragmentManager, tag: String) {
            // The tag lets the manager find the shown sheet again, e.g. with findFragmentByTag.
            fragment.show(manager, tag)
        }
    }
}
