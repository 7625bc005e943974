/*
 * Request body pairing a barcode with the TransactionCoin entries to pay with.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body12(

    @Json(name = "barcode")
    val barcode: String,
    @Json(name = "pay_with")
    val payWith: List<TransactionCoin>

)
