package app.history

import java.util.Comparator
import jp.elrirel.wallet.model.History
import kotlin.math.abs

// Orders groups of histories by the absolute value of their total amount, largest first
class HistoryTotalComparator<T> : Comparator<T> {
    /**
     * Each element must be a Pair whose second is an Iterable of History; anything else throws a
     * ClassCastException. Totals of 300 and -500 compare as 300 and 500, so the -500 group sorts
     * first.
     */
    override fun compare(o1: T, o2: T): Int {
        var sum1 = 0L
        var sum2 = 0L
        for (history in (o2 as Pair<*, *>).second as Iterable<History>) {
            sum2 += history.amount
        }
        val amount2 = abs(sum2)
        for (history in (o1 as Pair<*, *>).second as Iterable<History>) {
            sum1 += history.amount
        }
        val amount1 = abs(sum1)
        return amount2.compareTo(amount1)
    }
}
