package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * Part of a balance and the date it expires; expire_at is null for an amount that does not expire.
 */
@JsonClass(generateAdapter = true)
data class CoinLifeTime(
    @Json(name = "amount") val amount: Long,
    @Json(name = "expire_at") val expireAt: DateTime? = null
)
