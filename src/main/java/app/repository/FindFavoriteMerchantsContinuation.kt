package app.repository

import app.format.AmountFormatter
import app.model.Result2

/**
 * Builds favorites from local dao rows only, with no network call.
 */
internal suspend fun findFavoriteMerchantsContinuation(
    merchantRepository: MerchantRepository
): Result2 = Result2.Success(
    value = merchantRepository.merchantsStore.dao.getAll()
        .map { AmountFormatter.toFavoriteMerchant(it) },
)
