/*
 * Unknown codes fall back to their decimal text: 7 gives "7".
 */
package app.model

/**
 * 性別コード（1 男性、2 女性、3 その他）の名前。
 */
object GenderNames {
    fun nameOf(gender: Int): String = when (gender) {
        1 -> "MALE"
        2 -> "FEMALE"
        3 -> "OTHER"
        else -> gender.toString()
    }
}
