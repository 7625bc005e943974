/*
 * A group-adapter group for one history day, with the header at position 0.
 */
package app.adapter

import com.xwray.groupie.Group
import com.xwray.groupie.Item

/** One day of the history list: its header row followed by that day's rows. */
class HistorySection(private val header: Item<*>, private val rows: List<Item<*>>) : Group {
    override fun getItemCount(): Int = 1 + rows.size

    /**
     * Example: with 3 rows the count is 4 and position 2 returns rows[1]; position 4 throws.
     */
    override fun getItem(position: Int): Item<*> = if (position == 0) header else rows[position - 1]
}
