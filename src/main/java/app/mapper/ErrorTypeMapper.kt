package app.mapper

/**
 * ステータス値（1始まり）の序数。
 */
object ErrorTypeMapper {
    fun ordinalOf(status: Int): Int = status - 1
}
