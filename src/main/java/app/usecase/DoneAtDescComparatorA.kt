/*
 * Orders History entries newest first by swapping the operands of compareValues on doneAt.
 */
package app.usecase

import jp.elrirel.wallet.model.History

// 降順コンパレータ
class DoneAtDescComparatorA<T> : Comparator<History> {
    override fun compare(o1: History, o2: History): Int {
        return compareValues(
            a = o2.doneAt,
            b = o1.doneAt
        )
    }
}
