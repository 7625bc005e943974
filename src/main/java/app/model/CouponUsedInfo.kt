/*
 * Holds a used coupon's code and the time it was used, as an immutable value whose equality and
 * hash cover both fields.
 */
package app.model

import org.threeten.bp.ZonedDateTime as DateTime

class CouponUsedInfo(code: String, useDate: DateTime) {
    val code: String
    val useDate: DateTime
    init {
        this.code = code
        this.useDate = useDate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponUsedInfo) return false
        if (code != other.code) return false
        // ZonedDateTime equality also compares the zone, so the same instant recorded in two zones
        // is unequal.
        if (useDate != other.useDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + useDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponUsedInfo(code=$code, useDate=$useDate)"
    }
}
