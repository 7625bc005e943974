/*
 * Value describing a coupon purchase: a coupon id, a count and optional payment amounts, with
 * equality and hash over all three.
 */
package app.model

class PurchaseCoupon (
        id: Long,
        num: Long,
        paymentAmounts: PaymentAmounts?
        ) {
    val id: Long
    val num: Long
    val paymentAmounts: PaymentAmounts?
    init {
        this.id = id
        this.num = num
        this.paymentAmounts = paymentAmounts
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseCoupon) return false
        if (id != other.id) return false
        if (num != other.num) return false
        if (paymentAmounts != other.paymentAmounts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + num.hashCode()
        // Kotlin's nullable hashCode extension yields 0 for a null paymentAmounts, so this call
        // does not throw.
        result = 31 * result + paymentAmounts.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseCoupon(id=$id, num=$num, paymentAmounts=$paymentAmounts)"
    }
}
