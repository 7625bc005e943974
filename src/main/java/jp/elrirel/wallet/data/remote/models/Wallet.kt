package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass
import ak.t_2

/**
 * identity has no default and is required, while expiry and balances may be missing.
 */
@JsonClass(generateAdapter = true)
data class Wallet (
    @Json( name = "identity") var identity: Identity,
    @Json( name = "expire_at") var expireAt: t_2? = null,
    @Json( name = "balances") var balances: List<Balance>? = null,
) {}
