/*
 * Pops the NavController's back stack for the clicked view when kind is 0; any other kind makes a
 * click do nothing.
 */
package acquisition

import android.view.View
import androidx.navigation.Navigation

/**
 * Click listener of the coupon acquisition steps; kind 0 goes back to the previous step.
 */
class BackClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> Navigation.findNavController(view).popBackStack()
        }
    }
}
