/*
 * Typed adapter over the shared app adapter. setItems replaces the content, differ.reset empties
 * it, and a spanCount above 1 lays the list out as a grid when the adapter is attached.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

/** The list adapter over one kind of row item; setItems replaces the whole content. */
open class ItemAdapter<T> : app.adapter.ItemAdapter<GroupieViewHolder>() {
    /**
     * The cast is unchecked, so each item must also be a Group, or reading the item later fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<T>) = update(items as List<Group>)

    /**
     * Rows per line: above 1 the list is laid out as a grid of this many columns once the adapter
     * is attached (the held tickets use 3).
     */
    @JvmField
    var spanCount = 1

    /** The content bookkeeping; reset starts the list from empty before new items are set. */
    @JvmField
    val differ = Differ()

    inner class Differ {
        // clear() here belongs to the enclosing adapter, so resetting the differ empties the whole
        // list.
        fun reset() = clear()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This runs only on attachment, so spanCount must be set before then, and an existing
        // GridLayoutManager is kept. For example, spanCount 3 gives three columns only if no grid
        // is set yet.
        if (spanCount > 1 && recyclerView.layoutManager !is GridLayoutManager) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        }
    }
}
