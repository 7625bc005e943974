/*
 * When invoked, puts the stored keyword into the search view and submits it, and does nothing
 * while searchView is null.
 */
package app.merchant.search

import app.model.MerchantNameQuery

class SearchQueryApplier(val fragment: MerchantKeywordSearchFragment, val merchantSearchWord: MerchantNameQuery) : () -> Unit {
    override fun invoke() {
        fragment.searchView?.setQuery(merchantSearchWord.keyword, true)
    }
}
