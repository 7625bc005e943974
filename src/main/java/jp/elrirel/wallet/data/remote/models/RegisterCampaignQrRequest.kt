/*
 * Carries a scanned campaign QR code string, sent as JSON key qr_code.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCampaignQrRequest(
    @Json(name = "qr_code")
    var qrCode: String
)
