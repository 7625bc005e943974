/*
 * Handles bottom navigation taps, where each tab is a NavHostFragment found by tag through
 * graphIdToTagMap. Reselecting the current tab pops that tab's navigation stack to its start.
 * Selecting another tab pops back to the first tab and, for a non-first tab, attaches it in a back
 * stack entry named firstFragmentTag. All state comes from the listeners set on the view, which
 * must be a MainScreenCallbacks and a NavigationSetupListener or the casts throw.
 */
package app.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.listeners.MainScreenCallbacks
import app.listeners.NavigationSetupListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView as NavBarView
import jp.elrirel.toyamakankou.R

class BottomNavMenuCallback(view: BottomNavigationView) : MenuBuilder.Callback {
    val navView: NavBarView = view

    override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        if (navView.reselectedListener != null && menuItem.itemId == navView.selectedItemId) {
            // Reselecting the current tab pops its stack back to the start destination
            val menuCallback = navView.reselectedListener as MainScreenCallbacks
            val graphIdToTagMap = menuCallback.graphIdToTagMap
            val fragmentManager = menuCallback.fragmentManager
            // Throws if no fragment carries the tab's tag, since the cast result is non-null.
            val navHostFragment =
                fragmentManager.findFragmentByTag(graphIdToTagMap.get(menuItem.itemId)) as NavHostFragment
            val navController = navHostFragment.navController
            // Passing false keeps the start destination itself on the stack.
            navController.popBackStack(navController.graph.startDestinationId, false)
            return true
        }
        val selectedListener = navView.itemSelectedListener
        if (selectedListener != null) {
            val navigationSetup = selectedListener as NavigationSetupListener
            val fragmentManager = navigationSetup.fragmentManager
            val graphIdToTagMap = navigationSetup.graphIdToTagMap
            val selectedItemTag = navigationSetup.selectedItemTag
            val firstFragmentTag = navigationSetup.firstFragmentTag
            val isOnFirstFragment = navigationSetup.isOnFirstFragment
            val selectedNavController = navigationSetup.selectedNavController
            val selectItemListener = navigationSetup.selectItemListener
            val handled: Boolean
            // Committing after state is saved would throw IllegalStateException, so the tap is not
            // handled.
            if (!fragmentManager.isStateSaved) {
                val newlySelectedItemTag = graphIdToTagMap.get(menuItem.itemId)
                if (selectedItemTag.element != newlySelectedItemTag) {
                    // Popping inclusively by firstFragmentTag removes any entry an earlier switch
                    // added, so the first tab is shown again. Choosing that tab needs nothing
                    // more.
                    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                    if (firstFragmentTag != newlySelectedItemTag) {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        transaction.attach(selectedFragment)
                        transaction.setPrimaryNavigationFragment(selectedFragment)
                        graphIdToTagMap.forEach { _, fragmentTag ->
                            if (fragmentTag != newlySelectedItemTag) {
                                transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                            }
                        }
                        // Naming the entry firstFragmentTag lets the next switch pop it, and back
                        // returns to the first tab.
                        transaction.addToBackStack(firstFragmentTag)
                        transaction.setReorderingAllowed(true)
                        transaction.commit()
                    }
                    // These shared holders are read on the next tap. Selecting the first tab sets
                    // isOnFirstFragment to true, and any other tab sets it to false.
                    selectedItemTag.element = newlySelectedItemTag
                    isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
                    selectedNavController.value = selectedFragment.navController
                    selectItemListener(menuItem.itemId)
                    handled = true
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            // Returning false lets the menu check the item the listener accepted
            return !handled
        }
        // Without an item listener the tap is not consumed.
        return false
    }

    override fun onMenuModeChange(menuBuilder: MenuBuilder) {
    }
}
