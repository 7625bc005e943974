/*
 * Orders pairs by a percentage that is computed from each pair's History list and a fixed
 * threshold.
 */
package app.listeners

import app.core.PieChartHelper
import jp.elrirel.wallet.model.History

class DistanceComparator<T>(private val threshold: Float): Comparator<Pair<*,*>> {
    override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
        // The percent for o2 is computed first and the one for o1 second, so the result is the
        // reverse of comparing o1 to o2.
        val p1 = PieChartHelper.computePercent(threshold, o2.second as List<History>)
        val p2 = PieChartHelper.computePercent(threshold, o1.second as List<History>)
        return PieChartHelper.compareNullable(p1, p2)
    }
}
