/*
 * Declares suspending insert and whole-history clear, with the word history observed through
 * LiveData instead of read once.
 */
package app.localstore

import androidx.lifecycle.LiveData
import app.data.entity.MerchantSearchWordHistoryEntity

/**
 * Word search history (implemented by MerchantSearchWordDao).
 */
interface MerchantSearchWordDataSource {
    suspend fun insert(entity: MerchantSearchWordHistoryEntity)

    suspend fun clear()

    fun observeHistory(): LiveData<List<MerchantSearchWordHistoryEntity>>
}
