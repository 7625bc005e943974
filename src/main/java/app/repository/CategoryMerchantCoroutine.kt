/*
 * Loads merchants for a category from the local merchant DAO. A main category queries all its
 * subcategory ids in one call, a subcategory queries by its own id, and each row is mapped with
 * toMerchant.
 */
package app.repository

import app.model.Category3
import app.mapper.toMerchant
import app.model.Result2
import app.model.Merchant2

suspend infix fun MerchantRepository.findByCategory(category: Category3): Result2<List<Merchant2>> {

    return when (category) {
        is Category3.MainCategory -> {
            Result2.Success(
                    merchantsStore.dao.findByCategoryIds(
                            category.subCategories.map { it.id }.toLongArray()
                    ).map { it.toMerchant() }
            )
        }
        is Category3.SubCategory -> {
            Result2.Success(
                    merchantsStore.dao.findByCategoryId(
                            category.id
                    ).map { it.toMerchant() }
            )
        }
    }
}
