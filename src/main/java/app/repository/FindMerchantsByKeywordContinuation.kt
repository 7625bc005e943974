/*
 * Looks up merchants by name in the local merchant DAO and maps each row to Merchant2, always as
 * Result2.Success, possibly with an empty list.
 */
package app.repository

import app.model.MerchantNameQuery
import app.mapper.toMerchant
import app.model.Merchant2
import app.model.Result2

suspend fun findMerchantsByKeyword(
    repository: MerchantRepository,
    keywordQuery: MerchantNameQuery,
): Result2<List<Merchant2>> = repository.merchantsStore.merchantDao.findByName(keywordQuery.name).let { items ->
    Result2.Success(items.map { it.toMerchant() })
}
