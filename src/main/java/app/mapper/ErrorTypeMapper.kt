package app.mapper

/**
 * ステータス値（1始まり）の序数。
 */
object ErrorTypeMapper {
    fun ordinalOf(status: Int): Int = status - 1

    /** The status values 1..count, in order. */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }
}
