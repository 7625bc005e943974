/*
 * Holds a gender code and birth date; toString prints the gender by name.
 */
package app.model

import org.threeten.bp.LocalDate as f_2

data class UserAttribute2(
    val gender: Int,
    val birth: f_2
) {
    override fun toString(): String =
        "UserAttribute(gender=${GenderNames.nameOf(gender)}, birth=$birth)"
}
