/*
 * Value describing a ticket purchase by code, count and optional payment amounts, compared and
 * hashed over all three.
 */
package app.model

class PurchaseTicket (code: String,
                      num: Long,
                      paymentAmounts: PaymentAmounts?) {
  val code : String
  val num : Long
  val paymentAmounts: PaymentAmounts?
  init {
    this.code = code
    this.num = num
    this.paymentAmounts = paymentAmounts
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseTicket) return false
    if (code != other.code) return false
    if (num != other.num) return false
    if (paymentAmounts != other.paymentAmounts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + num.hashCode()
    // For a null paymentAmounts, Kotlin's nullable hashCode extension yields 0 instead of
    // throwing.
    result = 31 * result + paymentAmounts.hashCode()
    return result
  }

  override fun toString(): String {
    return "PurchaseTicket(code=$code, num=$num, paymentAmounts=$paymentAmounts)"
  }
}
