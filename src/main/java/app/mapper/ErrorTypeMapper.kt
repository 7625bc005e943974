package app.mapper

/**
 * ステータス値（1始まり）の序数。
 */
object ErrorTypeMapper {
    fun ordinalOf(status: Int): Int = status - 1

    /** [ordinalOf] under the name the Java observers call. */
    @JvmStatic
    fun ordinal(status: Int): Int = ordinalOf(status)

    /** The position of an application status among its values. */
    @JvmStatic
    fun ordinal(status: Enum<*>): Int = status.ordinal

    /** The status values 1..count, in order. */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }
}
