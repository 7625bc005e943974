/*
 * Searches merchants remotely by tag ID alone, passing null for every other search parameter, and
 * keeps only some of the results.
 */
package app.repository

import app.mapper.toMerchant
import app.model.Merchant2
import app.model.Result2
import jp.elrirel.wallet.data.remote.models.MerchantSummary

suspend fun findMerchantsByTag(
    repository: MerchantRepository,
    tagId: Long,
): Result2<List<Merchant2>> = repository.merchantsApi.searchMerchants(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    tagId,
).let { merchants ->
    Result2.Success(merchants.map(MerchantSummary::toMerchant).filter { merchant ->
        merchant.isActive() && (merchant.categoryId ?: 0L) < 900L
    })
}
