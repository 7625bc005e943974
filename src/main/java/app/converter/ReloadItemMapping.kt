/*
 * Maps an API reload coin to a display item, copying id, name, amount and description in that
 * order.
 */
package app.converter

import app.repository.DisplayReloadItem
import jp.elrirel.wallet.data.remote.models.ReloadCoin

fun toReloadItem(coin: ReloadCoin) = DisplayReloadItem(coin.id, coin.name, coin.amount, coin.description)
