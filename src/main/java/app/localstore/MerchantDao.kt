/*
 * Declares suspending merchant reads and writes plus one blocking count; only insertAll has a
 * body, built from clearAll and replaceAll.
 */
package app.localstore

import app.data.entity.MerchantEntity

/**
 * Access to the merchant table (implemented by MerchantDaoImpl).
 */
interface MerchantDao {
    suspend fun replaceAll(value: List<MerchantEntity>)

    suspend fun setFavorite(id: Long, isFavorite: Boolean)

    suspend fun clearAll()

    suspend fun getActiveMerchants(): List<MerchantEntity>

    suspend fun getFavoriteMerchants(): List<MerchantEntity>

    suspend fun getByCategoryIds(categoryIds: LongArray): List<MerchantEntity>

    suspend fun getByCategory(categoryId: Long): List<MerchantEntity>

    suspend fun getNewMerchants(): List<MerchantEntity>

    /**
     * This call does not suspend, so it runs on whichever thread calls it.
     */
    fun countByCategory(categoryId: Long): Long

    /**
     * Replaces the whole table with the given merchants; the implementation runs this in one
     * transaction.
     */
    suspend fun insertAll(value: List<MerchantEntity>) {
        // Clearing first leaves exactly the given list stored; an empty list leaves the table
        // empty.
        clearAll()
        replaceAll(value)
    }

    suspend fun searchActive(searchWord: String): List<MerchantEntity>
}
