package jp.elrirel.wallet.data.remote.models

import json.Json
import json.JsonClass

/**
 * Both keys are required; decoding fails if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ReceiveCampaignGiftRequest(
    @field:Json(name = "campaign_code")
    var campaignCode: String,
    @field:Json(name = "serial_no")
    var serialNo: String
)
