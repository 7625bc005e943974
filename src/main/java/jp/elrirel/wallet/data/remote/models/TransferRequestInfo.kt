package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kind of a transfer request and, when the server sends one, its detail.
 */
@JsonClass(generateAdapter = true)
data class TransferRequestInfo(
    @Json(name = "type") val type: Long,
    @Json(name = "detail") var detail: TransferRequestInfoDetail? = null
)
