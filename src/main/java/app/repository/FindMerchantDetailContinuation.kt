package app.repository

import app.mapper.toMerchantModel
import app.model.Result2

/**
 * Fetches one merchant by id and maps it; API failures propagate as exceptions.
 */
internal suspend fun findMerchantDetailContinuation(
    merchantRepository: MerchantRepository,
    merchantId: Long
): Result2 {
    val merchant = merchantRepository.merchantsApi.getMerchant(merchantId)
    return Result2.Success(merchant.toMerchantModel())
}
