/*
 * Two helpers for a list-with-progress binding. They work independently: setContent leaves the
 * loading bar as it is, and setProgress leaves the list as it is.
 */
package jp.elrirel.wallet.presentation.view.clubmember

import android.view.View
import app.databinding.ListProgressBinding2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Puts the items into the list; an empty list hides it and shows the no-members hint instead.
 */
fun setContent(binding: ListProgressBinding2, items: List<Item<*>>) {
    if (items.isEmpty()) {
        binding.emptyMessageView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
    } else {
        binding.emptyMessageView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
    }
    // A new adapter replaces the old one on every call, even for an empty list, so no earlier
    // items remain.
    val adapter = GroupAdapter<GroupieViewHolder>()
    adapter.update(items)
    binding.listView.adapter = adapter
}

/** Shows or hides the loading indicator over the list. */
fun setProgress(binding: ListProgressBinding2, loading: Boolean) {
    binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
}
