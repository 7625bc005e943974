/*
 * Serializable record pairing a numeric id with an optional, mutable label and a fixed memo.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class HouseholdAccountant(
    val id: Long = 0,
    var label: String? = null,
    val memo:String? = null
): Serializable
