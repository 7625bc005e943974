package adapter

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

/** The list adapter over one kind of row item; setItems replaces the whole content. */
open class ItemAdapter<T> : app.adapter.ItemAdapter<GroupieViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<T>) = update(items as List<Group>)
}
