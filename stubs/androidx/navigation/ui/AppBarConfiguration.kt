/*
 * Stand-in for navigation-ui's AppBarConfiguration (navigation-ui is not served here): the
 * destinations that count as top level, where the toolbar shows no up button.
 */
package androidx.navigation.ui

import androidx.navigation.NavGraph

/**
 * The stub takes the graph's own start id even when that start is a nested graph. The library goes
 * down to the nested graph's start destination.
 */
class AppBarConfiguration(graph: NavGraph) {
    /** The graph's start destination. */
    val topLevelDestinations: Set<Int> = setOf(graph.startDestinationId)
}
