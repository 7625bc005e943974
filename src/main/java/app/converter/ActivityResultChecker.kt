package app.converter

import app.model.ReloadAmount
import jp.elrirel.wallet.data.remote.models.ReloadCoin

/** Reads the reply lines of a confirmed reload. */
object ActivityResultChecker {
    /** One reloaded balance: its coin id and the reloaded amount. */
    fun toReloadAmount(coin: ReloadCoin): ReloadAmount = ReloadAmount(coin.id, coin.amount)
}
