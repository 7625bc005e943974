/*
 * Stand-in for navigation-ui's Toolbar extension (navigation-ui is not served here): the toolbar
 * shows the current destination's label, an up arrow away from top-level destinations, and the
 * arrow navigates up.
 */
@file:JvmName("ToolbarKt")

package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration(navController.graph)
) {
    // The stub shows label placeholders such as {name} as written. The library fills them in from
    // the destination's arguments.
    navController.addOnDestinationChangedListener { _, destination, _ ->
        destination.label?.let { title = it }
        navigationIcon = if (destination.id in configuration.topLevelDestinations) {
            null
        } else {
            DrawerArrowDrawable(context).apply { progress = 1f }
        }
    }
    setNavigationOnClickListener { navController.navigateUp() }
}
