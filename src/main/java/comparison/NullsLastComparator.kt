/*
 * Sorts nulls after all non-null values and compares the rest by natural order, so non-null values
 * must be Comparable.
 */
package comparison

class NullsLastComparator<T> : Comparator<T?> {
    private val comparator: Comparator<in T> = NaturalOrderComparator as Comparator<in T>

    override fun compare(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> 1
        b == null -> -1
        else -> comparator.compare(a, b)
    }
}
