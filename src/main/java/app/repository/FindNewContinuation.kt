/*
 * Loads the merchants the DAO reports as new and maps each entity to a Merchant2.
 */
package app.repository

import app.data.entity.MerchantEntity
import app.mapper.toMerchant
import app.model.Merchant2
import app.model.Result2

suspend fun MerchantRepository.findNew(): Result2<List<Merchant2>> {
    return merchantsStore.dao.findNew()
            .map(MerchantEntity::toMerchant)
            .toSuccessResult()
}
