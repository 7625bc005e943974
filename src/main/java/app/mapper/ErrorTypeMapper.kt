/*
 * Converts between 1-based status numbers and 0-based positions, and maps area search types to
 * ints for Java callers.
 */
package app.mapper

/**
 * ステータス値（1始まり）の序数。
 */
object ErrorTypeMapper {
    /**
     * Subtracts one without checking the range: 1 gives 0, 3 gives 2, and 0 gives -1.
     */
    fun ordinalOf(status: Int): Int = status - 1

    /** [ordinalOf] under the name the Java observers call. */
    @JvmStatic
    fun ordinal(status: Int): Int = ordinalOf(status)

    /** The position of an application status among its values. */
    @JvmStatic
    fun ordinal(status: Enum<*>): Int = status.ordinal

    /** An area history's search type: 0 for an area group, 1 for an area location, -1 otherwise. */
    @JvmStatic
    fun mapType(type: app.merchant.search.SearchType): Int = when (type) {
        app.merchant.search.SearchType.AREA_GROUP -> 0
        app.merchant.search.SearchType.AREA_LOCATION -> 1
        else -> -1
    }

    /** The status values 1..count, in order. */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }
}
