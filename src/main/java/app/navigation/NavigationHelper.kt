/*
 * Adds one guard check before navigating by action id.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * Navigation the screens start from clicks.
 */
object NavigationHelper {
    /**
     * Follows the action only when the current destination has it, so a second quick click (after
     * the first has already left the destination) does nothing instead of throwing.
     */
    @JvmStatic
    fun navigateSafely(navController: NavController, actionId: Int) {
        // A null current destination, such as before a graph is set, also skips navigation.
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }
}
