/*
 * Wrapper for the JSON array under the key latest_notice, holding LatestNotice entries.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestNotices(@Json(name = "latest_notice") val notices: List<LatestNotice>)
