/*
 * Fetches the full merchant list with every search filter null, maps each summary to a
 * MerchantEntity and inserts the whole list through the merchant store's DAO. The function returns
 * Result.Empty, so the stored rows are the only output.
 */
package app.repository

import app.data.entity.MerchantEntity
import app.model.Result
import jp.elrirel.wallet.data.remote.models.MerchantSummary
import app.util.Logger2

/**
 * 店舗一覧情報を最新データに更新する
 */
suspend fun MerchantRepository.loadMerchantSummaryList(): Result {
  // 加盟店一覧を取得する。
  val merchants = merchantsApi.searchMerchants(null, null, null, null, null, null, null, null)

  // The count is only logged. An empty list still reaches insertMerchants, with no entities.
  val merchantCount = merchants.size
  Logger2.log("加盟店一覧の最新情報を取得したのでDBに保存します。取得件数=$merchantCount")

  // 加盟店一覧を取得・更新する。
  val merchantsEntity =
    merchants.mapIndexed { index, merchant ->
      MerchantEntity(
        id = merchant.merchantId,
        walletNo = merchant.walletNo,
        name = merchant.name,
        nameKana = merchant.nameKana,
        description = merchant.description,
        lat = merchant.lat,
        lng = merchant.lng,
        address = merchant.address,
        tel = null,
        url = null,
        businessHours = merchant.businessHours,
        closedDay = null,
        clubMember = merchant.clubMember,
        clubRewards = null,
        thumbnailImageUrl = merchant.thumbnailImageUrl,
        categoryId = merchant.categoryId,
        categoryName = merchant.categoryName,
        availableBalancesText = null,
        isActive = merchant.status == MerchantSummary.SummaryStatus.ACTIVE,
        pageIndex = index + 1,
        cashlessRate = merchant.cashless?.rate,
        cashlessEnableAt = merchant.cashless?.enableAt?.toInstant(),
        isFavorite = merchant.favoriteStatus == 1L,
        isNew = merchant.registerStatus == 1,
      )
    }
  // Each entity's pageIndex is its list position plus one, so the first merchant gets 1. The
  // fields tel, url, closedDay, clubRewards and availableBalancesText are always null. Status
  // ACTIVE sets isActive, favoriteStatus 1 sets isFavorite and registerStatus 1 sets isNew.
  merchantsStore.dao.insertMerchants(merchantsEntity)

  return Result.Empty
}
