/*
 * Specified label keyed by wallet number: id() returns walletNo, and type defaults to
 * "dealerWalletNo".
 */
package jp.elrirel.wallet.model

import androidx.annotation.Keep
import masking.Masked

@Keep
data class DealerSpecifiedLabelInfo(
    override val labelId: String = "",
    override val type: String = "dealerWalletNo",
    @get:Masked
    val walletNo: String = ""
): SpecifiedLabelInfo(labelId, type){
    override fun id(): String = walletNo
}
