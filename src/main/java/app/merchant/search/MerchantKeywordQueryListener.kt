package app.merchant.search

import androidx.appcompat.widget.SearchView
import app.model.MerchantNameQuery

class MerchantKeywordQueryListener(
    val keywordFragment: MerchantKeywordSearchFragment
) : SearchView.OnQueryTextListener {
    /**
     * An empty submit triggers an empty search and is marked handled; a non-empty submit returns
     * false so the SearchView keeps its default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query.isNullOrEmpty()) {
            keywordFragment.search("")
            return true
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only non-empty text is saved, so clearing the field never records an empty history
        // entry.
        if (newText?.isNotEmpty() == true) {
            keywordFragment.viewModel.saveQuery(MerchantNameQuery(newText))
        }
        keywordFragment.search(newText.orEmpty())
        // Dropping focus on each change hides the keyboard after every edit.
        keywordFragment.searchView?.clearFocus()
        // SearchView ignores the result of this callback
        return true
    }
}
