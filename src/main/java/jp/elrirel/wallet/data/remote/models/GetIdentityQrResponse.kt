/*
 * Holds the QR string of an identity response; qr is required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetIdentityQrResponse(
    @Json(name = "qr")
    var qr: String
)
