/*
 * Request body naming a merchant wallet number and the BookTicketUse entries to pay with.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body19(
        @Json(name = "merchant_wallet_no") var merchantWalletNo: String,
        @Json(name = "payments") var payments: List<BookTicketUse>)
