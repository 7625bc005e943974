/*
 * Rebuilds the hold-ticket detail screen's arguments from a Bundle written under the keys
 * acquireId and visibleUse, as ActionBranchToDetail does. Both keys are required, so a Bundle
 * missing either one throws IllegalArgumentException and is not filled with a default, even though
 * visibleUse has a default on the sending side.
 */
package app.ticket.hold

import android.os.Bundle
import androidx.navigation.NavArgs

data class HoldTicketDetailFragmentArgs(
    val acquireId: Long,
    val visibleUse: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HoldTicketDetailFragmentArgs {

            // The class loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = HoldTicketDetailFragmentArgs::class.java.classLoader
            val acquireId: Long
            if (bundle.containsKey("acquireId")) {
                acquireId = bundle.getLong("acquireId")
            } else {
                throw IllegalArgumentException("Required argument \"acquireId\" is missing and does not have an android:defaultValue")
            }

            val visibleUse: Boolean
            if (bundle.containsKey("visibleUse")) {
                visibleUse = bundle.getBoolean("visibleUse")
            } else {
                throw IllegalArgumentException("Required argument \"visibleUse\" is missing and does not have an android:defaultValue")
            }

            return HoldTicketDetailFragmentArgs(acquireId, visibleUse)
        }
    }
}
