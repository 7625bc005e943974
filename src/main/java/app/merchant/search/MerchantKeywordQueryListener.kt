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
        keywordFragment.viewModel.saveQuery(MerchantNameQuery(query))
        // Dropping focus on submit hides the keyboard once the edit is complete.
        keywordFragment.searchView?.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only submitted non-empty text is saved, so clearing the field never records an empty
        // history entry.
        keywordFragment.search(newText.orEmpty())
        // SearchView ignores the result of this callback
        return true
    }
}
