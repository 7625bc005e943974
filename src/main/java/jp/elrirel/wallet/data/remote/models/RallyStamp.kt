/*
 * Holds one stamp entry from the remote API, keyed by snake_case JSON names.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The eight properties without defaults must appear in the JSON; explanation, description,
 * caution, image_url and code may be absent and then default to null.
 */
@JsonClass(generateAdapter = true)
data class RallyStamp(
    @Json(name = "stamp_id")
    val stampId: Long,
    @Json(name = "seq")
    val seq: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "acquire_type")
    val acquireType: Long,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "use_qrcode")
    val useQrcode: Boolean,
    @Json(name = "use_gps")
    val useGps: Boolean,
    @Json(name = "use_keyword")
    val useKeyword: Boolean,
    @Json(name = "explanation")
    val explanation: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "caution")
    val caution: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "code")
    val code: String? = null
)
