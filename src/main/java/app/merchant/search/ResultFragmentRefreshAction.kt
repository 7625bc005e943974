/*
 * A no-argument function that, when invoked, shows the result fragment's location-failure
 * snackbar.
 */
package app.merchant.search

import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment

class ResultFragmentRefreshAction(val fragment: MerchantSearchResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLocationFailureSnackbar()
    }
}
