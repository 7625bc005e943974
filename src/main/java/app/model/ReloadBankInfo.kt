package app.model

import java.io.Serializable

/**
 * The server's fee breakdown for a refund: the amount, the fee with its rate, base fee and tax,
 * and the coins it is paid from.
 */
data class ReloadBankInfo(
    val amount: Long,
    val fee: Long,
    val feeRate: Float,
    val baseFee: Long,
    val tax: Long,
    val details: List<Coin>,
) : Serializable
