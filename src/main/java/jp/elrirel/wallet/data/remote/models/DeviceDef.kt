/*
 * Models a JSON object with an optional popinfo_id that defaults to null and a required integer
 * pin_code_reset.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDef(
    @Json(name = "popinfo_id")
    var popinfoId: String? = null,
    @Json(name = "pin_code_reset")
    var pinCodeReset: Int
)
