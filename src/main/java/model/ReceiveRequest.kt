package model

/**
 * A request to receive coins: the request URL (shown as a QR code, copied and shared), the
 * requested amount (0 or less for none) and the message sent with it.
 */
open class ReceiveRequest(
    @JvmField val data: String,
    @JvmField val amount: Long,
    @JvmField val message: String?
) {
    /** The request URL, under the name the copy action reads. */
    val url: String get() = data
}
