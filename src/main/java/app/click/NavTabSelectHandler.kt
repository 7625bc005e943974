/*
 * Handles bottom navigation tab selection by recording the selected tab. For the store tab it
 * shows the merchant keyword search fragment and registers the back handler on the nav controller;
 * any other tab removes both.
 */
package app.click

import app.merchant.search.MerchantKeywordSearchFragment
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

class NavTabSelectHandler(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(tabItemId: Int) {
        activity.mainViewModel.selectedIndex = tabItemId

        if (tabItemId == R.id.store_navigation_graph) {
            // The fragment is created once and kept in appLock, so later store selections reuse
            // the same instance.
            if (activity.appLock == null) {
                activity.appLock = MerchantKeywordSearchFragment()
            }

            activity.appLock?.let { fragment ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(R.id.merchant_keyword_search_fragment, fragment)
                transaction.commit()
            }

            activity.navController?.value?.addOnDestinationChangedListener(activity.onBackHandler)
        } else {
            // Removes a fragment only if one was created before.
            activity.appLock?.let { fragment ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
            activity.navController?.value?.removeOnDestinationChangedListener(activity.onBackHandler)
        }
    }
}
