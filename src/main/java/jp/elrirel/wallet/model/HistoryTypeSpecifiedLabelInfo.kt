/*
 * Specified-label counterpart of HistoryTypeLabelInfo with the same fields and defaults; id is the
 * kind's name, or empty when none is set.
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import masking.Masked as h_2

@Keep
data class HistoryTypeSpecifiedLabelInfo(
    override val labelId: String = "",
    override val type: String = "historyType",
    @get:h_2
    val historyType: History.Companion.HistoryType? = null,
) : SpecifiedLabelInfo(labelId, type) {
    override fun id() = historyType?.name ?: ""
}
