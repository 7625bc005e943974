/*
 * Serializable record of one utility bill, with its payee, merchant, amount and barcode. The
 * entered amount and payment date are mutable, and a shared formatter renders dates.
 */
package app.model

import java.io.Serializable

data class UtilityBills(
    @JvmField val kindName: String,
    @JvmField val payToName: String,
    @JvmField val actCompanyName: String,
    val merchant: Merchant2,
    @JvmField val amount: Long,
    val barcode: PaymentCode.RawCode,
    val transactionId: Long?,
    var inputAmount: PaymentAmounts?,
    var payDate: org.threeten.bp.ZonedDateTime?
) : Serializable {
    companion object {
        /**
         * Zero-padded year, month and day, each followed by its Japanese unit character, then
         * 24-hour hour and minute.
         */
        val dateFormat: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
    }
}
