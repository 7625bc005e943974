/*
 * Request body pairing a serial number string with a numeric campaign id, both required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body10(

    @Json(name = "serial_no")
    val serialNo: String,
    @Json(name = "campaign_id")
    val campaignId: Long

)
