package app.mapper

import app.model.Coin
import app.model.ExpirationInfo
import jp.elrirel.wallet.data.remote.models.RallyCoin

/** A coin a rally exchange granted: its coin, the granted amount and when that amount expires. */
fun RallyCoin.toCoin() = Coin(
    id = coin.id,
    name = coin.name,
    amount = amount,
    expirationInfo = listOf(ExpirationInfo(amount, expireAt?.toZonedDateTime())),
)
