/*
 * Sorts histories by doneAt in descending order, because the two arguments are passed in swapped
 * order.
 */
package app.history

import jp.elrirel.wallet.model.History

internal class HistoryDoneAtComparator : Comparator<History> {
    override fun compare(first: History, second: History): Int =
        compareValues(second.doneAt, first.doneAt)
}
