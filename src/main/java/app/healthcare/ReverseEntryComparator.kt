package app.healthcare

import app.model.HealthCareHistory
import java.util.Comparator

/**
 * Arguments are swapped, so history sorts newest date first, with nulls handled by
 * compareValues.
 */
class ReverseEntryComparator<T> : Comparator<HealthCareHistory> {
    override fun compare(v1: HealthCareHistory, v2: HealthCareHistory): Int {
        return compareValues(v2.date, v1.date)
    }
}
