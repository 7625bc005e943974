/*
 * Builds the screen wallet by filtering the remote balances twice, once for points and once for
 * coins. Each kept balance is copied with its 0/1 flags turned into booleans, where only 1 is
 * true. Its details are grouped into per-date expiry totals: 100 and 50 on one date plus 30 on
 * another give 150 and 30.
 */
package app.mapper

import app.model.Coin
import app.model.ExpirationInfo
import app.model.Point
import jp.elrirel.wallet.data.remote.models.Balance
import jp.elrirel.wallet.data.remote.models.Identity
import jp.elrirel.wallet.data.remote.models.Wallet
import app.model.Wallet as WalletModel

/**
 * The wallet as the screens show it: its number and owner from the identity, and its balances
 * split into points and coins as mapBalances does (points first).
 */
fun Wallet.toWalletModel(pushToken: String?): WalletModel {
    // A point needs both tests: its name must contain ポイント and its id must be below 1000, so id
    // 1000 is never a point.
    val points = balances.orEmpty().filter { it.name.contains("ポイント") && it.id < 1000L }.map {
        Point(
            id = it.id,
            name = it.name,
            transferable = it.transferable == 1,
            refundable = it.refundable == 1,
            amount = it.amount,
            expirationInfo = it.toExpirationInfo()
        )
    }
    val coins = balances.orEmpty().filter { it.name.contains("コイン") || it.id >= 1000L }.map {
        Coin(
            id = it.id,
            name = it.name,
            transferable = it.transferable == 1,
            refundable = it.refundable == 1,
            amount = it.amount,
            expirationInfo = it.toExpirationInfo()
        )
    }
    // balances stays null when the wallet's balances are null, while an empty list gives an empty
    // one.
    return WalletModel(
        no = identity.walletNo,
        identity = when (identity.type) {
            // a charge point or payee: its merchant, as mapFullWallet maps it
            Identity.AccountType.MERCHANT -> identity.merchant!!.mapLocalMerchant()
            else -> identity.toIdentity(pushToken)
        },
        expireAt = expireAt,
        balances = balances?.let { points + coins }
    )
}

/** One entry per expiry date, holding the summed amount expiring on it. */
private fun Balance.toExpirationInfo(): List<ExpirationInfo>? =
    details?.groupBy { it.expireAt }?.map { (expireAt, items) -> ExpirationInfo(items.sumOf { it.amount }, expireAt) }
