package app.mapper

import app.platform.SnsKind
import app.platform.SnsLink
import jp.elrirel.wallet.data.remote.models.Balance
import jp.elrirel.wallet.data.remote.models.Coin
import jp.elrirel.wallet.data.remote.models.Identity
import jp.elrirel.wallet.data.remote.models.Merchant
import jp.elrirel.wallet.data.remote.models.Wallet
import app.model.Coin2
import app.model.CoinWithRate2
import app.model.ExpirationInfo
import jp.elrirel.wallet.model.FullWallet
import jp.elrirel.wallet.model.LocalMerchant
import jp.elrirel.wallet.model.MerchantStatus2
import app.model.NamedItem
import app.model.Point

fun List<Balance>.mapBalances(): List<NamedItem> {
    // A balance counts as a coin when its name matches the coin marker or its id is 1000 or more,
    // so a coin-named entry below 1000 still lands here.
    val coins = this.filter { fj.m.D(it.name, "コイン") || it.id >= 1000L }.map { balance ->
        Coin2(
            id = balance.id,
            name = balance.name,
            isTransferable = balance.transferable == 1,
            isRefundable = balance.refundable == 1,
            total = balance.amount,
            // one entry per expiration date, holding the summed amount expiring on it
            expiration = balance.details?.distinctBy { it.expireAt }?.map {
                // The amount is summed over every detail with this expireAt. For example, details
                // of 100 and 50 expiring on the same day give one entry of 150.
                ExpirationInfo(
                    amount = balance.details!!.filter { i -> i.expireAt == it.expireAt }.sumOf { l -> l.amount },
                    expireAt = it.expireAt
                )
            }?.sortedWith(kg.b_2(SortKeyComparator()))
        )
    }
    // Points need both the point marker and an id below 1000. An entry matching neither rule
    // appears in neither list and is dropped.
    val points = this.filter { fj.m.D(it.name, "ポイント") && it.id < 1000L }.map { balance ->
        Point(
            id = balance.id,
            name = balance.name,
            isTransferable = balance.transferable == 1,
            isRefundable = balance.refundable == 1,
            total = balance.amount,
            expiration = balance.details?.distinctBy { it.expireAt }?.map {
                ExpirationInfo(
                    amount = balance.details!!.filter { i -> i.expireAt == it.expireAt }.sumOf { l -> l.amount },
                    expireAt = it.expireAt
                )
            }?.sortedWith(kg.b_2(SortKeyComparatorAlt()))
        )
    }
    // points are listed before coins
    return points + coins
}

/**
 * Only id and name are copied; flags, totals and expirations are left at the model defaults.
 */
fun mapCoins(swaggerBalances: List<Coin>): List<NamedItem> {
    val coins = swaggerBalances.filter { fj.m.D(it.name, "コイン") || it.id >= 1000L }.map { coin ->
        Coin2(
            id = coin.id,
            name = coin.name
        )
    }
    // This uses the same split as mapBalances, so coins and points agree across both mappings.
    val points = swaggerBalances.filter { fj.m.D(it.name, "ポイント") && it.id < 1000L }.map { coin ->

        Point(
            id = coin.id,
            name = coin.name
        )
    }
    return points + coins
}

/**
 * This throws if merchantId or walletNo is null, so the caller must pass a merchant that has both.
 */
fun Merchant.mapLocalMerchant(): LocalMerchant {
    return LocalMerchant(
        merchantId = merchantId!!,
        walletNo = walletNo!!,
        name = name,
        nameKana = nameKana,
        status = when (status) {
            // Any status other than ACTIVE or CANCELED, including null, is shown as INACTIVE.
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
        thumbnailUrl = thumbnailImageUrl,
        url = url,
        categoryId = categoryId,
        categoryName = categoryName,
        availableCoins = availableCoins?.let { mapCoins(it) },
        reloadableCoins = reloadableCoins?.let { mapCoins(it) },
        bonusCoins = bonusCoins?.map { CoinWithRate2(name = it.name, id = it.id, rate = it.rate) },
        rebateCoins = rebateCoins?.map { CoinWithRate2(name = it.name, id = it.id, rate = it.rate) },
        cashLessRate = cashless?.rate,
        cashLessEnableAt = cashless?.enableAt,
        imageUrls = merchantImages?.sortedWith { o1, o2 -> e5.f1.b(o1.order, o2.order) }?.map { it.url },
        linkUrls = merchantSnsLinks?.map {
            // Unknown or unlisted type codes fall back to Other instead of failing.
            SnsLink(
                kind = when (it.type) {
                    1L -> SnsKind.Line
                    2L -> SnsKind.Instagram
                    3L -> SnsKind.Facebook
                    4L -> SnsKind.LandingPage
                    else -> SnsKind.Other
                }, url = it.url
            )
        },
        isFavorite = favoriteStatus == 1L
    )
}

/**
 * homeMerchantId is used only for non-merchant accounts.
 */
fun Wallet.mapFullWallet(homeMerchantId: String?): FullWallet {
    return FullWallet(
        walletNo = identity.walletNo,
        account = when (identity.accountType) {
            // A merchant account must carry a merchant object, or this throws.
            Identity.AccountType.MERCHANT -> identity.merchant!!.mapLocalMerchant()
            else -> identity.toIdentity(homeMerchantId)
        },
        expirationDate = this.expireAt,
        balances = this.balances?.mapBalances()
    )
}
