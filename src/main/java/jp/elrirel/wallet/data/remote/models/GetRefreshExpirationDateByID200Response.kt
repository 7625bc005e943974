/*
 * Holds a refresh expiration date, a required ThreeTen ZonedDateTime read from
 * refresh_expiration_date.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRefreshExpirationDateByID200Response(
    @Json(name = "refresh_expiration_date")
    val refreshExpirationDate: t_2
)
