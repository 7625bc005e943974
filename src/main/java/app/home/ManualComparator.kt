/*
 * Sorts Manual items in ascending order of their order value using compareValues.
 */
package app.home

import jp.elrirel.wallet.model.Manual

class ManualComparator<T> : Comparator<Manual> {
    override fun compare(o1: Manual, o2: Manual): Int {
        return compareValues(o1.order, o2.order)
    }
}
