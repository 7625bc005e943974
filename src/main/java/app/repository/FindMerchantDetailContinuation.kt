/*
 * Fetches one merchant by id from the merchants API and returns its toMerchantModel mapping as a
 * success. FindMerchantDetailContinuation binds the repository and the id into a no-argument
 * suspend function.
 */
package app.repository

import app.mapper.toMerchantModel
import app.model.Result2
import kotlin.coroutines.Continuation
import app.model.Merchant2

internal suspend fun findMerchantDetailContinuation(
    merchantRepository: MerchantRepository,
    merchantId: Long
): Result2<Merchant2> {
    val merchant = merchantRepository.merchantsApi.getMerchant(merchantId)
    return Result2.Success(merchant.toMerchantModel())
}

class FindMerchantDetailContinuation(
    private val merchantRepository: MerchantRepository,
    private val merchantId: Long,
    completion: Continuation<*>?
) : suspend () -> Result2<Merchant2> {
    override suspend fun invoke() = findMerchantDetailContinuation(merchantRepository, merchantId)
}
