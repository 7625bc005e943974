/*
 * History entry for a dealer label whose id() is the dealer wallet number rather than labelId,
 * with type defaulting to "dealer".
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import app.model.HistoryItem
import masking.Masked

@Keep
data class DealerLabelInfo(
    override val labelId: String = "",
    override val type: String = "dealer",
    @get:Masked
    val dealerWalletNo: String = ""
) : HistoryItem(labelId, type) {
    override fun id() = dealerWalletNo
}
