/*
 * Serializable value that exposes each entered value twice, under its own name and under the name
 * the confirm layout binds. name joins last and first name with a space, so "A" and "B" give "A
 * B". Because they are body properties, the aliases are left out of equals, hashCode and toString.
 */
package app.model

import org.threeten.bp.LocalDate
import java.io.Serializable

/**
 * The bank-account application entered on the verify screens: the holder's name and birth date
 * and the account (store, store code, type, number).
 */
data class DetailModel(
    @JvmField val lastName: String,
    @JvmField val firstName: String,
    @JvmField val birthDate: LocalDate,
    @JvmField val bankStore: String,
    @JvmField val bankCode: String?,
    @JvmField val accountType: String,
    @JvmField val accountNumber: String,
) : Serializable {
    // The values under the names the confirm layout binds, in its label order: name, store code,
    // birth date, store, account type, account number.
    @JvmField val name: String = "$lastName $firstName"
    @JvmField val code: String? = bankCode
    @JvmField val date: LocalDate = birthDate
    @JvmField val total: String = bankStore
    @JvmField val fee: String = accountType
    @JvmField val amount: String = accountNumber
}
