package app.navigation

import com.google.android.material.navigation.NavigationBarView

/**
 * The reselection listener the navigation bar holds. The view keeps its listeners in private
 * fields without getters, so they are read from those fields.
 */
val NavigationBarView.reselectedListener: NavigationBarView.OnItemReselectedListener?
    get() = listenerField("reselectedListener") as NavigationBarView.OnItemReselectedListener?

/** The selection listener the navigation bar holds, read like [reselectedListener]. */
val NavigationBarView.itemSelectedListener: NavigationBarView.OnItemSelectedListener?
    get() = listenerField("selectedListener") as NavigationBarView.OnItemSelectedListener?

private fun NavigationBarView.listenerField(name: String): Any? =
    NavigationBarView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
