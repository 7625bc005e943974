package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only command has a default; every other field must appear in the JSON and be non-null.
 */
@JsonClass(generateAdapter = true)
data class Campaign(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "command")
    val command: String? = null,
    @Json(name = "needVerified")
    val needVerified: Boolean,
    @Json(name = "queries")
    val queries: List<Map<String, String>>,
) {
    // The values under the names the campaign handlers read: the command picks the handler, the
    // queries carry its parameters.
    val type: String?
        get() = command
    val kind: String?
        get() = command
    val attributes: List<Map<String, String>>
        get() = queries
    val urlParameters: List<Map<String, String>>
        get() = queries
    val isIdentityVerificationRequired: Boolean
        get() = needVerified
}
