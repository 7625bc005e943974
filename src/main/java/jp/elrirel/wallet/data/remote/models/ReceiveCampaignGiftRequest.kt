/*
 * Carries a campaign code and a serial number, both required, under snake_case JSON keys for a
 * gift request.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveCampaignGiftRequest(
    @field:Json(name = "campaign_code")
    var campaignCode: String,
    @field:Json(name = "serial_no")
    var serialNo: String
)
