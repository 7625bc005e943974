/*
 * Compares by each selector in turn and returns the first non-zero result. For example, with
 * selectors (age, name), names are compared only when ages tie. compareValues puts null first.
 */
package comparison

class SelectorComparator<T>(private val selectors: Array<out (T) -> Comparable<*>?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        for (selector in selectors) {
            val v1 = selector.invoke(o1)
            val v2 = selector.invoke(o2)
            val result = compareValues(v1, v2)
            if (result != 0) return result
        }
        return 0
    }
}
