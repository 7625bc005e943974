package app.listeners

import app.core.PieChartHelper

class DistanceComparator<T>(private val threshold: Float): Comparator<hg.f_2<*,*>> {
    override fun compare(o1: hg.f_2<*, *>, o2: hg.f_2<*, *>): Int {
        // The arguments are swapped, so the order is reversed: higher percentages sort first.
        val p1 = PieChartHelper.computePercent(threshold, o2.b as List<hg.f_2<String, Float>>)
        val p2 = PieChartHelper.computePercent(threshold, o1.b as List<hg.f_2<String, Float>>)
        return PieChartHelper.compareNullable(p1, p2)
    }
}
