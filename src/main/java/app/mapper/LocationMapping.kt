/*
 * Builds area summaries from remote area data by converting each merchant through toMerchant and
 * keeping only active ones below category 900. The area's merchant count is taken from that
 * filtered list, so it never includes dropped merchants.
 */
package app.mapper

import app.model.Area2
import app.model.Merchant2
import jp.elrirel.wallet.data.remote.models.AreaLocation
import jp.elrirel.wallet.data.remote.models.MerchantSummary

fun AreaLocation.toAreaSummary(): Area2.AreaLocation2 {
    // Only active merchants with a category id below 900 are listed
    val activeMerchants = merchants.map { it.toMerchant() }.filter {
        // A null category counts as 0, so an active merchant with no category is kept.
        val cat = it.categoryId ?: 0L
        it.isActive() && cat < 900L
    }
    return Area2.AreaLocation2(
        areaLocationId,
        locationName,
        order,
        lat.toDouble(),
        lng.toDouble(),
        activeMerchants,
        activeMerchants.size.toLong()
    )
}

fun MerchantSummary.toMerchant() : Merchant2 {
    return Merchant2(
        merchantId,
        walletNo,
        name,
        nameKana,
        when (status) {
            // Only ACTIVE becomes 2, and every other summary status becomes 5.
            MerchantSummary.SummaryStatus.ACTIVE -> 2
            else -> 5
        },
        description,
        lat,
        lng,
        address,
        null,
        null,
        businessHours = businessHours,
        null,
        clubMember = clubMember,
        null,
        thumbnailImageUrl,
        categoryId = categoryId,
        categoryName = categoryName,
        null,
        null,
        null,
        null,
        cashlessRate = this.cashless.rate,
        cashlessEnableAt = this.cashless.enableAt,
        imageUrls = null,
        isFavorite = favoriteStatus == 1L
    )
}
