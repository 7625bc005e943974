/*
 * Reads every merchant saved in the local merchant DAO, maps each one with toMerchant, and returns
 * the list as a success.
 */
package app.repository

import app.format.AmountFormatter
import app.mapper.toMerchant
import app.model.Merchant2
import app.model.Result2

internal suspend fun findFavoriteMerchantsContinuation(
    merchantRepository: MerchantRepository
): Result2<List<Merchant2>> = Result2.Success(
    value = merchantRepository.merchantsStore.dao.getAll()
        .map { it.toMerchant() },
)
