package app.repository

import app.model.Coin
import jp.elrirel.wallet.data.remote.models.ReloadCoin

/** A coin a card charge reloaded, with the reloaded amount. */
internal fun ReloadCoin.toCoin() = Coin(id = id, name = name, amount = amount, description = description)
