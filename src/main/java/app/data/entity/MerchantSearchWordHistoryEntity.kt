package app.data.entity

import datetime.DateTime

/**
 * Word search history entry carrying only the word and its updateAt time, no id.
 */
data class MerchantSearchWordHistoryEntity(
    val word: String,
    val updateAt: DateTime
)
