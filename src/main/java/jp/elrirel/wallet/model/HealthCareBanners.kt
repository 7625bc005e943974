/*
 * Wraps the banner list, which JSON carries under the key condition.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCareBanners(
    @Json(name = "condition") val items: List<HealthCareBanner>
)
