/*
 * Wraps a comparator so that nulls sort before all non-null values. The same reference, or two
 * nulls, compare as 0.
 */
package comparison

class NullsFirstComparator<T>(private val comparator: Comparator<in T>) : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> comparator.compare(a, b)
    }
}
