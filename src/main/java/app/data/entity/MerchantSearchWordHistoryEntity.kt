/*
 * Pairs a merchant search word with an updateAt Instant, and both fields are required.
 */
package app.data.entity

import org.threeten.bp.Instant as DateTime

data class MerchantSearchWordHistoryEntity(
    @JvmField val word: String,
    @JvmField val updateAt: DateTime
)
