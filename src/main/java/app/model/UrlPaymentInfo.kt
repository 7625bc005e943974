/*
 * Holds one URL-payment invoice: its id, the billing merchant, title, amount, limit date and a
 * status Int whose values are named in the nested Status object. Values are copied into read-only
 * properties in init. equals and hashCode cover all six fields, and toString shows the status
 * through StatusNames.label.
 */
package app.model

import app.mapper.ErrorTypeMapper
import app.status.StatusNames
import org.threeten.bp.LocalDate as HealthCareDate

class UrlPaymentInfo (invoiceId: String,
                      merchant: Merchant2,
                      title: String,
                      amount: Long,
                      limitDate: HealthCareDate,
                      status: Int) {
    val invoiceId : String
    val merchant: Merchant2
    val title : String
    val amount : Long
    val limitDate : HealthCareDate
    val status : Int

    init {
        this.invoiceId = invoiceId
        this.merchant = merchant
        this.title = title
        this.amount = amount
        this.limitDate = limitDate
        this.status = status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlPaymentInfo) return false
        if (invoiceId != other.invoiceId) return false
        // Relies on Merchant2.equals, which also compares the merchant's mutable distance, so
        // setting distanceFromStartPoint on the held merchant changes this comparison and the
        // hash.
        if (merchant != other.merchant) return false
        if (title != other.title) return false
        if (amount != other.amount) return false
        if (limitDate != other.limitDate) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = invoiceId.hashCode()
        result = 31 * result + merchant.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + limitDate.hashCode()
        // As in Merchant2, status is hashed through ErrorTypeMapper.ordinalOf while equals
        // compares the raw Int.
        result = 31 * result + ErrorTypeMapper.ordinalOf(status)
        return result
    }

    override fun toString(): String {
        return "UrlPaymentInfo(invoiceId=$invoiceId, merchant=$merchant, title=$title, amount=$amount, limitDate=$limitDate, status=${StatusNames.label(status)})"
    }

    /** 支払い状態 */
    object Status {
        /**
         * status is a plain Int checked against nothing here, so values outside 1–5 are stored as
         * given.
         */
        const val UNPAID = 1
        const val COINPAID = 2
        const val CASHPAID = 3
        const val CANCELED = 4
        const val EXPIRED = 5
    }
}
