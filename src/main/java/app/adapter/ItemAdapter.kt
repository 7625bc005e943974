/*
 * Group adapter of the list screens: submitList replaces all groups through update, while addItems
 * and addItem append to the current content.
 */
package app.adapter

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/** The list adapter of the list screens: a group adapter whose whole content is replaced at once. */
open class ItemAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {
    fun submitList(groups: List<Group>) = update(groups)
    fun addItems(groups: Collection<Group>) = addAll(groups)
    fun addItem(group: Group) = add(group)
}
