/*
 * Orders comparables in descending order by calling b.compareTo(a). reversed returns the
 * NaturalOrderComparator singleton.
 */
package comparison

object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
