/*
 * Label entry for a history kind, identified by the enum constant's name, or by an empty string
 * when no kind is set.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import app.model.HistoryItem
import masking.Masked as h_2

@Keep
data class HistoryTypeLabelInfo(
    override val labelId: String = "",
    override val type: String = "historyType",
    @get:h_2
    val historyType: History.Companion.HistoryType? = null,
) : HistoryItem(labelId, type) {
    override fun id() = historyType?.name ?: ""
}
