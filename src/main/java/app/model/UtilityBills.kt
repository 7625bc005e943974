package app.model

import java.io.Serializable

/**
 * Serializable, so merchant, barcode, inputAmount and payDate must also serialize for an instance
 * to be written out.
 */
data class UtilityBills(
    val kindName: String,
    val payToName: String,
    val actCompanyName: String,
    val merchant: Merchant2,
    val amount: Long,
    val barcode: PaymentCode.RawCode,
    val transactionId: Long?,
    var inputAmount: PaymentAmounts?,
    var payDate: ak.t_2?
) : Serializable {
    /**
     * One formatter shared by every bill instead of one per instance.
     */
    companion object {
        val dateFormat: ck.b_2 = ck.b_2.b("yyyy年MM月dd日 HH:mm")
    }
}
