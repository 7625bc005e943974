/*
 * Wraps Kotlin's compareValues; the type parameter T plays no part in comparing.
 */
package comparison

/**
 * Natural order of two comparable values of the same kind; an absent value sorts first.
 */
class ValueComparator<T> : Comparator<Comparable<*>?> {
    override fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
