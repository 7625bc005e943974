/*
 * Value describing a transfer to a wallet: the target's NamedItem identity, an amount and an
 * optional message, compared and hashed over all four.
 */
package app.model

class TransferRequest(walletNo: String,
                      identity: NamedItem,
                      amount: Long,
                      message: String?) {
  val walletNo: String
  val identity: NamedItem
  val amount: Long
  val message: String?
  init {
    this.walletNo = walletNo
    this.identity = identity
    this.amount = amount
    this.message = message
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransferRequest) return false
    if (walletNo != other.walletNo) return false
    // Decided by the identity's own equals. When identity is a Merchant2, a differing distance or
    // favourite flag makes two requests unequal.
    if (identity != other.identity) return false
    if (amount != other.amount) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = walletNo.hashCode()
    result = 31 * result + identity.hashCode()
    result = 31 * result + amount.hashCode()
    // A null message hashes to 0 through Kotlin's nullable hashCode extension.
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    return "TransferRequest(walletNo=$walletNo, identity=$identity, amount=$amount, message=$message)"
  }
}
