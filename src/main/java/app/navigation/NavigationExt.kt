/*
 * Calls navigate with just the action id and no bundle.
 */
package app.navigation

import androidx.navigation.NavController

/** Follows the navigation action without arguments. */
fun NavController.navigateWithEmptyArgs(actionId: Int) {
    navigate(actionId)
}
