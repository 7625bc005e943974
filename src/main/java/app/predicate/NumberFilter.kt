/*
 * Remembers the last value it saw. The first call always passes, because last starts null.
 */
package app.predicate

/**
 * Passes a number only when it differs from the one passed before, so rewriting a field with the
 * value it already holds does not start another round of handling.
 */
class NumberFilter(private val kind: Int) : (Long) -> Boolean {

    private var last: Long? = null

    override fun invoke(value: Long): Boolean {
        // For example, the sequence 5, 5, 7 gives true, false, true.
        val changed = value != last
        last = value
        return changed
    }
}
