/*
 * Converts the wallet API's remote models into the app's local models. mapBalances and mapCoins
 * split a list into Point and Coin2 entries by the same name-and-id rule and put points first.
 * mapLocalMerchant copies a Merchant field by field and reuses mapCoins for its coin lists, and
 * mapFullWallet picks a merchant or plain identity and maps the balances.
 */
package app.mapper

import app.platform.SnsLink
import jp.elrirel.wallet.data.remote.models.Balance
import jp.elrirel.wallet.data.remote.models.Coin
import jp.elrirel.wallet.data.remote.models.Identity
import jp.elrirel.wallet.data.remote.models.Merchant
import jp.elrirel.wallet.data.remote.models.Wallet
import app.model.Coin as Coin2
import app.model.CoinWithRate2
import app.model.ExpirationInfo
import app.model.Wallet as FullWallet
import app.model.Merchant2 as LocalMerchant
import jp.elrirel.wallet.model.MerchantStatus2
import app.model.ScheduledItem
import app.model.Point

fun List<Balance>.mapBalances(): List<ScheduledItem> {
    // A balance becomes a coin if it is named コイン or its id is at least 1000, so a ポイント balance
    // with id 1000 lands here. A balance that matches neither filter, such as another name with id
    // 5, is left out of the result.
    val coins = this.filter { it.name == "コイン" || it.id >= 1000L }.map { balance ->
        Coin2(
            id = balance.id,
            name = balance.name,
            transferable = balance.transferable == 1,
            refundable = balance.refundable == 1,
            amount = balance.amount,
            // one entry per expiration date, holding the summed amount expiring on it
            expirationInfo = balance.details?.distinctBy { it.expireAt }?.map {
                // Details expiring at A for 100, A for 50 and B for 30 give A 150 and B 30. Null
                // details leave expirationInfo null.
                ExpirationInfo(
                    amount = balance.details!!.filter { i -> i.expireAt == it.expireAt }.sumOf { l -> l.amount },
                    date = it.expireAt
                )
            }?.sortedWith(SortKeyComparator())
        )
    }
    // No name can be both literals, so no balance passes both this filter and the coin filter.
    val points = this.filter { it.name == "ポイント" && it.id < 1000L }.map { balance ->
        Point(
            id = balance.id,
            name = balance.name,
            transferable = balance.transferable == 1,
            refundable = balance.refundable == 1,
            amount = balance.amount,
            expirationInfo = balance.details?.distinctBy { it.expireAt }?.map {
                // Groups the same way as for coins, but sorts with SortKeyComparatorAlt.
                ExpirationInfo(
                    amount = balance.details!!.filter { i -> i.expireAt == it.expireAt }.sumOf { l -> l.amount },
                    date = it.expireAt
                )
            }?.sortedWith(SortKeyComparatorAlt())
        )
    }
    // points are listed before coins
    return points + coins
}

/**
 * Applies the mapBalances split but carries only id and name into each entry.
 */
fun mapCoins(swaggerBalances: List<Coin>): List<ScheduledItem> {
    val coins = swaggerBalances.filter { it.name == "コイン" || it.id >= 1000L }.map { coin ->
        Coin2(
            id = coin.id,
            name = coin.name
        )
    }
    val points = swaggerBalances.filter { it.name == "ポイント" && it.id < 1000L }.map { coin ->

        Point(
            id = coin.id,
            name = coin.name
        )
    }
    return points + coins
}

/**
 * Throws if merchantId or walletNo is null, since both are unwrapped with !!. Null coin, image and
 * link lists stay null, images are ordered by ascending order, and isFavorite is true only when
 * favoriteStatus is 1.
 */
fun Merchant.mapLocalMerchant(): LocalMerchant {
    return LocalMerchant(
        id = merchantId!!,
        walletNo = walletNo!!,
        name = name,
        nameKana = nameKana,
        status = when (status) {
            // Any other status, including null, maps to INACTIVE.
            Merchant.Status2.ACTIVE -> MerchantStatus2.ACTIVE
            Merchant.Status2.CANCELED -> MerchantStatus2.CANCELED
            else -> MerchantStatus2.INACTIVE
        },
        description = description,
        lat = lat,
        lng = lng,
        address = address,
        tel = tel,
        businessHours = businessHours,
        closedDay = closedDay,
        clubMember = clubMember,
        clubRewards = clubRewards,
        thumbnailImageUrl = thumbnailImageUrl,
        url = url,
        categoryId = categoryId,
        categoryName = categoryName,
        availableBalances = availableCoins?.let { mapCoins(it) },
        reloadableCoins = reloadableCoins?.let { mapCoins(it) },
        bonusCoins = bonusCoins?.map { CoinWithRate2(name = it.name, id = it.id, rate = it.rate) },
        rebateCoins = rebateCoins?.map { CoinWithRate2(name = it.name, id = it.id, rate = it.rate) },
        cashlessRate = cashless?.rate,
        cashlessEnableAt = cashless?.enableAt,
        imageUrls = merchantImages?.sortedWith { o1, o2 -> o1.order.compareTo(o2.order) }?.map { it.url },
        snsLinks = merchantSnsLinks?.map {
            // Codes 1 to 4 pick LINE, INSTAGRAM, FACEBOOK and LANDING_PAGE, and any other code,
            // such as 0 or 5, becomes OTHER.
            SnsLink(
                type = when (it.type) {
                    1L -> SnsLink.Type.LINE
                    2L -> SnsLink.Type.INSTAGRAM
                    3L -> SnsLink.Type.FACEBOOK
                    4L -> SnsLink.Type.LANDING_PAGE
                    else -> SnsLink.Type.OTHER
                }, url = it.url
            )
        },
        isFavorite = favoriteStatus == 1L
    )
}

/**
 * A MERCHANT identity must carry a non-null merchant, which goes through mapLocalMerchant. Other
 * types go through toIdentity with homeMerchantId, and null balances stay null.
 */
fun Wallet.mapFullWallet(homeMerchantId: String?): FullWallet {
    return FullWallet(
        no = identity.walletNo,
        identity = when (identity.type) {
            Identity.AccountType.MERCHANT -> identity.merchant!!.mapLocalMerchant()
            else -> identity.toIdentity(homeMerchantId)
        },
        expireAt = this.expireAt,
        balances = this.balances?.mapBalances()
    )
}
