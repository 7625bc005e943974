/*
 * Only identity is required. expireAt, a ZonedDateTime imported as t_2, and balances default to
 * null when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as t_2

@JsonClass(generateAdapter = true)
data class Wallet (
    @Json( name = "identity") var identity: Identity,
    @Json( name = "expire_at") var expireAt: t_2? = null,
    @Json( name = "balances") var balances: List<Balance>? = null,
) {}
